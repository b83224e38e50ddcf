/*
 * Draws a two-series line chart of paired high and low values, with horizontal grid lines, value
 * labels on the left and rotated labels along the bottom. setData copies the values, keeps the
 * labels and asks for both a new layout and a redraw. onMeasure requests a width that grows with
 * the number of points. onDraw then scales both series into one shared vertical range and plots
 * them through toPoints, drawSeries and drawLabels. Only the first pointCount entries of each list
 * are drawn, and nothing is drawn until at least two complete points exist.
 */
package chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import resources.Dimens;

import kotlin.ranges.RangesKt;

public final class TrendChartView extends View {
    private final Paint gridPaint;
    private final Paint maxLinePaint;
    private final Paint minLinePaint;
    private final Paint maxDotPaint;
    private final Paint minDotPaint;
    /**
     * Right-aligned, so each value label ends at the x passed to drawText, just left of the plot
     * area.
     */
    private final Paint axisLabelPaint;
    /**
     * Centered on each point's x before drawLabels rotates it.
     */
    private final Paint bottomLabelPaint;

    /**
     * Stored as floats by setData, whatever Number type the caller passed.
     */
    private List<Float> maxValues;
    private List<Float> minValues;
    private List<String> labels;

    /**
     * Two-argument constructor used for layout inflation; it passes a default style attribute of
     * 0.
     */
    public TrendChartView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TrendChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(Color.parseColor("#E7E7E7"));
        gridPaint.setStrokeWidth(getResources().getDimension(Dimens.gridLineWidth));
        gridPaint.setStyle(Paint.Style.STROKE);

        maxLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maxLinePaint.setColor(Color.parseColor("#FFFF6A8A"));
        maxLinePaint.setStrokeWidth(getResources().getDimension(Dimens.seriesLineWidth));
        maxLinePaint.setStyle(Paint.Style.STROKE);
        maxLinePaint.setStrokeCap(Paint.Cap.ROUND);
        maxLinePaint.setStrokeJoin(Paint.Join.ROUND);

        minLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minLinePaint.setColor(Color.parseColor("#FFFFB05A"));
        minLinePaint.setStrokeWidth(getResources().getDimension(Dimens.seriesLineWidth));
        minLinePaint.setStyle(Paint.Style.STROKE);
        minLinePaint.setStrokeCap(Paint.Cap.ROUND);
        minLinePaint.setStrokeJoin(Paint.Join.ROUND);

        maxDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maxDotPaint.setColor(Color.parseColor("#FFFF6A8A"));
        maxDotPaint.setStyle(Paint.Style.FILL);

        minDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minDotPaint.setColor(Color.parseColor("#FFFFB05A"));
        minDotPaint.setStyle(Paint.Style.FILL);

        axisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisLabelPaint.setColor(Color.parseColor("#8A8A8A"));
        axisLabelPaint.setTextSize(getResources().getDimension(Dimens.labelTextSize));
        axisLabelPaint.setTextAlign(Paint.Align.RIGHT);
        axisLabelPaint.setFakeBoldText(true);

        bottomLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomLabelPaint.setColor(Color.parseColor("#8A8A8A"));
        bottomLabelPaint.setTextSize(getResources().getDimension(Dimens.labelTextSize));
        bottomLabelPaint.setTextAlign(Paint.Align.CENTER);
        bottomLabelPaint.setFakeBoldText(true);

        // Empty lists make pointCount 0, so onDraw draws nothing until setData is called.
        maxValues = CollectionsKt.emptyList();
        minValues = CollectionsKt.emptyList();
        labels = CollectionsKt.emptyList();
    }

    /**
     * Uses the shortest of the three lists, so extra values or labels in a longer list are
     * ignored. For example, 7 highs, 6 lows and 8 labels give 6 points.
     */
    private int pointCount() {
        return Math.min(maxValues.size(), Math.min(minValues.size(), labels.size()));
    }

    private int computeDesiredWidth() {
        // Raised to at least 2 so the width always includes at least one gap, even with no data.
        int count = RangesKt.coerceAtLeast(pointCount(), 2);
        int left = getResources().getDimensionPixelSize(Dimens.chartPaddingLeft);
        int startInset = getResources().getDimensionPixelSize(Dimens.seriesStartInset);
        int innerPadding = getResources().getDimensionPixelSize(Dimens.spacingSmall)
                + getResources().getDimensionPixelSize(Dimens.chartPaddingRight);
        int gap = getResources().getDimensionPixelSize(Dimens.pointSpacing);
        // Mirrors onDraw's layout: there, startX is left plus startInset and endX is the width
        // minus the right padding and spacingSmall. An unconstrained measure therefore makes stepX
        // about one pointSpacing, so 7 points span 6 gaps.
        return left + startInset + innerPadding + gap * (count - 1);
    }

    private void drawSeries(Canvas canvas, List<Pair<Float, Float>> points, Paint linePaint, Paint dotPaint) {
        // An empty series would give an empty path and no dots, so it returns early.
        if (points.isEmpty()) return;

        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Pair<Float, Float> point = points.get(i);
            // The first point starts the path and each later point extends it, which gives one
            // connected polyline.
            if (i == 0) {
                path.moveTo(point.getFirst(), point.getSecond());
            } else {
                path.lineTo(point.getFirst(), point.getSecond());
            }
        }
        canvas.drawPath(path, linePaint);

        float radius = getResources().getDimension(Dimens.dotRadius);
        // Dots are drawn after the line so they sit on top of it.
        for (Pair<Float, Float> point : points) {
            canvas.drawCircle(point.getFirst(), point.getSecond(), radius, dotPaint);
        }
    }

    private void drawLabels(Canvas canvas, List<String> drawLabels, float startX, float stepX, float bottomY) {
        float labelOffset = getResources().getDimension(Dimens.bottomLabelOffset);
        for (int i = 0; i < drawLabels.size(); i++) {
            float x = startX + i * stepX;
            float y = bottomY + labelOffset;
            // save and restore confine each rotation to one label; without them the -55 degree
            // turns would pile up across labels.
            canvas.save();
            // Rotates about the label's own anchor, so the text tilts upward to the right,
            // starting below the point's x.
            canvas.rotate(-55f, x, y);
            canvas.drawText(drawLabels.get(i), x, y, bottomLabelPaint);
            canvas.restore();
        }
    }

    private List<Pair<Float, Float>> toPoints(List<Float> values, float startX, float stepX, float topY, float bottomY, float min, float max) {
        // A span of at least 1 avoids dividing by zero when min equals max.
        float range = RangesKt.coerceAtLeast(max - min, 1f);
        List<Pair<Float, Float>> points = new ArrayList<>(values.size());
        int i = 0;
        for (Object pointEntry : values) {
            float value = ((Number) pointEntry).floatValue();
            int j = i++;
            float xPos = startX + j * stepX;
            // The fraction of the axis range, which onDraw keeps between 0 and 1. For example, a
            // value of 25 with min 10 and max 40 gives 0.5.
            float progress = (value - min) / range;
            // Screen y grows downward, so the fraction is measured up from bottomY. A progress of
            // 0.5 lands halfway between topY and bottomY.
            float yPos = bottomY - (bottomY - topY) * progress;
            points.add(new Pair<>(xPos, yPos));
        }
        return points;
    }

    /**
     * Copies both numeric lists into new Float lists but stores the labels list by reference.
     */
    public final void setData(List<? extends Number> maxItems, List<? extends Number> minItems, List<String> labels) {
        maxValues = new ArrayList<>();
        for (Object n : maxItems) ((ArrayList<Float>) maxValues).add(((Number) n).floatValue());
        minValues = new ArrayList<>();
        for (Object n : minItems) ((ArrayList<Float>) minValues).add(((Number) n).floatValue());
        this.labels = labels;
        // A new layout is needed because the desired width depends on the point count; invalidate
        // redraws with the new values.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = pointCount();
        if (count < 2) return;

        // Both series feed one range, so the high and low lines share a single vertical scale.
        List<Float> combined = CollectionsKt.plus(CollectionsKt.take(maxValues, count), CollectionsKt.take(minValues, count));
        Float minVal = CollectionsKt.minOrNull(combined);
        float min = minVal != null ? minVal : 0f;
        Float maxVal = CollectionsKt.maxOrNull(combined);
        float max = maxVal != null ? maxVal : 40f;
        // Pad the value range by 2 and snap both ends to multiples of 10
        float yMin = (float) Math.floor((min - 2f) / 10f) * 10f;
        // For example, min 12.3 and max 31.7 give yMin = floor(10.3 / 10) * 10 = 10 and yMax =
        // ceil(33.7 / 10) * 10 = 40.
        float yMax = (float) Math.ceil((max + 2f) / 10f) * 10f;
        if (yMax <= yMin) {
            yMin -= 10f;
            yMax += 10f;
        }
        float left = getResources().getDimension(Dimens.chartPaddingLeft);
        float right = getWidth() - getResources().getDimension(Dimens.chartPaddingRight);
        float top = getResources().getDimension(Dimens.chartPaddingTop);
        float bottom = getHeight() - getResources().getDimension(Dimens.chartPaddingBottom);
        float labelX = left - getResources().getDimension(Dimens.axisLabelGap);
        float labelOffset = getResources().getDimension(Dimens.spacingSmall);
        // Four intervals mean five lines, from yMax at the top down to yMin at the bottom.
        int gridLines = 4;
        for (int i = 0; i <= gridLines; i++) {
            float fraction = i / (float) gridLines;
            float y = top + fraction * (bottom - top);
            canvas.drawLine(left, y, right, y, gridPaint);
            // The int cast truncates. With 10 to 40, the labels read 40, 32, 25, 17 and 10.
            int label = (int) (yMax - ((yMax - yMin) * fraction));
            // labelOffset moves the baseline below the grid line so the number sits roughly level
            // with it.
            canvas.drawText(String.valueOf(label), labelX, y + labelOffset, axisLabelPaint);
        }
        float startX = left + getResources().getDimension(Dimens.seriesStartInset);
        float endX = right - getResources().getDimension(Dimens.spacingSmall);
        // count is at least 2 here, so the divisor is never zero. Point i sits at startX + i *
        // stepX, and the last point reaches endX.
        float stepX = (endX - startX) / (count - 1);
        List<Pair<Float, Float>> maxPoints = toPoints(CollectionsKt.take(maxValues, count), startX, stepX, top, bottom, yMin, yMax);
        List<Pair<Float, Float>> minPoints = toPoints(CollectionsKt.take(minValues, count), startX, stepX, top, bottom, yMin, yMax);
        drawSeries(canvas, maxPoints, maxLinePaint, maxDotPaint);
        drawSeries(canvas, minPoints, minLinePaint, minDotPaint);
        // Labels share the points' x positions and hang below the bottom grid line.
        drawLabels(canvas, CollectionsKt.take(labels, count), startX, stepX, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = computeDesiredWidth();
        int desiredHeight = getResources().getDimensionPixelSize(Dimens.chartHeight);
        int width;
        // EXACTLY takes the parent's size. AT_MOST caps the desired width at the parent's limit.
        // UNSPECIFIED uses the desired width unchanged.
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                width = MeasureSpec.getSize(widthMeasureSpec);
                break;
            case MeasureSpec.AT_MOST:
                width = RangesKt.coerceAtMost(desiredWidth, MeasureSpec.getSize(widthMeasureSpec));
                break;
            default:
                width = desiredWidth;
                break;
        }
        int height;
        // Height follows the same three cases, starting from the fixed chartHeight dimension.
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                height = MeasureSpec.getSize(heightMeasureSpec);
                break;
            case MeasureSpec.AT_MOST:
                height = RangesKt.coerceAtMost(desiredHeight, MeasureSpec.getSize(heightMeasureSpec));
                break;
            default:
                height = desiredHeight;
                break;
        }
        setMeasuredDimension(width, height);
    }
}

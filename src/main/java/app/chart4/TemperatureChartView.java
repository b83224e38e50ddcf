/*
 * Draws a line chart of two temperature series, high and low, over a fixed -10 to 40 scale.
 * setData converts both series to floats, stores them with the x labels and requests a redraw.
 * onDraw then draws the grid, both series and the x labels in that order. Both series and the
 * labels are cut to the length of the shorter series, and nothing is drawn until each series has
 * at least two points.
 */
package app.chart4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import resources.Dimens;
import resources.IdsHolder;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class TemperatureChartView extends View {
    private final Paint gridPaint;
    private final Paint highLinePaint;
    private final Paint lowLinePaint;
    private final Paint highDotPaint;
    private final Paint lowDotPaint;
    private final Paint labelPaint;

    /**
     * Always non-null: an empty list from the constructor, then whatever setData last copied.
     */
    private List<Float> highValues;

    private List<Float> lowValues;

    /**
     * Stored by reference from setData, not copied, unlike the two value lists.
     */
    private List<String> xLabels;

    public TemperatureChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyle with 0; the two-argument
     * constructor passes 4, so it ends up with defStyle 0.
     */
    public /* synthetic */ TemperatureChartView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    public TemperatureChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        List<Float> emptyHigh;
        List<Float> emptyLow;
        List<String> emptyLabels;

        Paint $this$apply = new Paint(Paint.ANTI_ALIAS_FLAG);
        $this$apply.setColor(Color.parseColor("#FFE7E7E7"));
        $this$apply.setStrokeWidth(getResources().getDimension(Dimens.gridStrokeWidth));
        this.gridPaint = $this$apply;

        this.highLinePaint = createStrokePaint("#FFFF6F91");
        this.lowLinePaint = createStrokePaint("#FFFFB05A");
        this.highDotPaint = createFillPaint("#FFFF6F91");
        this.lowDotPaint = createFillPaint("#FFFFB05A");

        Paint $this$apply2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        $this$apply2.setColor(Color.parseColor("#FF8A8A8A"));
        $this$apply2.setTextSize(getResources().getDimension(Dimens.labelTextSize));
        $this$apply2.setTypeface(ResourcesCompat.getFont(context, IdsHolder.appFont));
        $this$apply2.setFakeBoldText(true);
        this.labelPaint = $this$apply2;

        emptyHigh = CollectionsKt.emptyList();
        this.highValues = emptyHigh;
        emptyLow = CollectionsKt.emptyList();
        this.lowValues = emptyLow;
        emptyLabels = CollectionsKt.emptyList();
        this.xLabels = emptyLabels;
    }

    private final Paint createFillPaint(String colorStr) {
        Paint $this$apply = new Paint(Paint.ANTI_ALIAS_FLAG);
        $this$apply.setColor(Color.parseColor(colorStr));
        $this$apply.setStyle(Paint.Style.FILL);
        return $this$apply;
    }

    private final void drawXLabels(Canvas canvas, List<String> labels, float startX, float endX, float baselineY) {
        if (labels.isEmpty()) {
            return;
        }
        // Horizontal gap between labels; for 7 labels across 600 px this is 600 / 6 = 100 px.
        // coerceAtLeast keeps a single label from dividing by zero.
        float span = (float) ((endX - startX) / RangesKt.coerceAtLeast(labels.size() - 1, 1));
        int index = 0;
        for (Object labelEntry : labels) {
            int currentIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String label = (String) labelEntry;
            // Only every other label is drawn, plus the last one
            if (index % 2 == 0 || index == CollectionsKt.getLastIndex(labels)) {
                // Each label is centred on its point by shifting left half its measured width, and
                // sits xLabelOffset below the plot's bottom edge.
                canvas.drawText(label, (index * span) + startX - (this.labelPaint.measureText(label) / 2.0f), baselineY + getResources().getDimension(Dimens.xLabelOffset), this.labelPaint);
            }
            index = currentIndex;
        }
    }

    private final void drawSeries(Canvas canvas, List<Float> values, Paint linePaint, Paint dotPaint, float startX, float endX, float topY, float bottomY) {
        Path path = new Path();
        // Same spacing as the labels, so point i lines up with label i when both lists have the
        // same length.
        float span = (float) ((endX - startX) / RangesKt.coerceAtLeast(values.size() - 1, 1));
        int index = 0;
        for (Object pointEntry : values) {
            int currentIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            float value = ((Number) pointEntry).floatValue();
            float x = (index * span) + startX;
            float y = valueToY(value, topY, bottomY);
            // The first point starts the path; every later point extends it with a straight
            // segment.
            if (index == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            // Dots are drawn inside the loop but the path only after it, so the line is painted
            // over the dots.
            canvas.drawCircle(x, y, getResources().getDimension(Dimens.dotRadius), dotPaint);
            index = currentIndex;
        }
        canvas.drawPath(path, linePaint);
    }

    private final Paint createStrokePaint(String colorStr) {
        Paint $this$apply = new Paint(Paint.ANTI_ALIAS_FLAG);
        $this$apply.setColor(Color.parseColor(colorStr));
        $this$apply.setStrokeWidth(getResources().getDimension(Dimens.lineStrokeWidth));
        $this$apply.setStyle(Paint.Style.STROKE);
        $this$apply.setStrokeCap(Paint.Cap.ROUND);
        $this$apply.setStrokeJoin(Paint.Join.ROUND);
        return $this$apply;
    }

    // Maps a value clamped to -10..40 onto the range bottomY..topY
    private final float valueToY(float value, float topY, float bottomY) {
        // A value of 15 with topY 0 and bottomY 500 gives (15 + 10) / 50 * 500 = 250, so y = 250.
        // A value of 55 is clamped to 40 and lands on topY.
        return (bottomY - ((((RangesKt.coerceIn(value, -10.0f, 40.0f) + 10.0f) / 50.0f) * ((float) (bottomY - topY)))));
    }

    public final void setData(List<? extends Number> high, List<? extends Number> low, List<String> xLabels) {
        Intrinsics.checkNotNullParameter(high, "high");
        Intrinsics.checkNotNullParameter(low, "low");
        Intrinsics.checkNotNullParameter(xLabels, "xLabels");
        // Copies each Number as a float into a new list, so later changes to the caller's list do
        // not affect the chart.
        ArrayList<Float> highList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(high, 10));
        for (Number n : high) {
            highList.add(n.floatValue());
        }
        this.highValues = highList;
        ArrayList<Float> lowList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(low, 10));
        for (Number lowValue : low) {
            lowList.add(lowValue.floatValue());
        }
        this.lowValues = lowList;
        this.xLabels = xLabels;
        // Schedules onDraw so the new data appears.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Uses the shorter series length so the high and low lines always have the same number of
        // points.
        int count = Math.min(this.highValues.size(), this.lowValues.size());
        if (count < 2) {
            return;
        }
        float startX = getResources().getDimension(Dimens.padding);
        float endX = getWidth() - getResources().getDimension(Dimens.paddingEnd);
        float topY = getResources().getDimension(Dimens.paddingTop);
        float bottomY = getHeight() - getResources().getDimension(Dimens.padding);
        List yTicks = CollectionsKt.listOf(Float.valueOf(40.0f), Float.valueOf(30.0f), Float.valueOf(20.0f), Float.valueOf(10.0f), Float.valueOf(0.0f), Float.valueOf(-10.0f));
        int index = 0;
        for (Object tickEntry : yTicks) {
            int currentIndex2 = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            float tick = ((Number) tickEntry).floatValue();
            // Spaces the six ticks evenly from topY (40) to bottomY (-10). This matches valueToY,
            // so a value of 20 sits exactly on the 20 grid line.
            float y = topY + (((float) (bottomY - topY)) * index) / (yTicks.size() - 1);
            canvas.drawLine(startX, y, endX, y, this.gridPaint);
            // Each tick label is drawn as an integer, shifted down by yLabelOffset relative to its
            // grid line.
            canvas.drawText(String.valueOf((int) tick), getResources().getDimension(Dimens.lineStrokeWidth), y + getResources().getDimension(Dimens.yLabelOffset), this.labelPaint);
            index = currentIndex2;
        }
        // take(count) trims the longer series so both lines share the same x spacing.
        drawSeries(canvas, CollectionsKt.take(this.highValues, count), this.highLinePaint, this.highDotPaint, startX, endX, topY, bottomY);
        drawSeries(canvas, CollectionsKt.take(this.lowValues, count), this.lowLinePaint, this.lowDotPaint, startX, endX, topY, bottomY);
        // Labels are trimmed to count as well; fewer labels than points leaves the last points
        // unlabelled but keeps their spacing.
        drawXLabels(canvas, CollectionsKt.take(this.xLabels, count), startX, endX, bottomY);
    }
}

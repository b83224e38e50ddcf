/*
 * Draws a line chart of a temperature series, plus an optional dashed second series, over four
 * evenly spaced horizontal grid lines. setData turns both number lists into float lists, stores
 * them and asks for a redraw. onDraw computes the padded plot rectangle and one vertical range
 * covering both series, then calls drawSeries once per series. Because both series share that
 * range, their heights can be compared directly. Nothing is drawn, not even the grid, until the
 * temperature series holds at least two points.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import resources.Dimens;

import java.util.ArrayList;
import java.util.List;

public final class TrendChartView extends View {
    public static final Companion Companion = new Companion(null);
    private final Paint gridPaint;
    private final Paint linePaint;
    private final Paint normalPaint;
    /**
     * Both lists start empty in the constructor and are replaced as a whole by setData. onDraw
     * reads them again on every redraw.
     */
    private List<Float> normalValues;
    private List<Float> temperatureValues;

    /**
     * Delegates through the marker constructor with mask 4, which keeps attributeSet (bit 2 is
     * clear) and replaces the style attribute with 0.
     */
    public TrendChartView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public TrendChartView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        Paint gridStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridStroke.setColor(Color.parseColor("#FFE7E7E7"));
        gridStroke.setStrokeWidth(getResources().getDimension(Dimens.strokeThin));
        gridStroke.setStyle(Paint.Style.STROKE);
        this.gridPaint = gridStroke;
        Paint temperatureStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        temperatureStroke.setColor(Color.parseColor("#FFFF6F91"));
        temperatureStroke.setStrokeWidth(getResources().getDimension(Dimens.strokeThick));
        temperatureStroke.setStyle(Paint.Style.STROKE);
        temperatureStroke.setStrokeCap(Paint.Cap.ROUND);
        temperatureStroke.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint = temperatureStroke;
        Paint normalStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalStroke.setColor(Color.parseColor("#FFFFB05A"));
        normalStroke.setStrokeWidth(getResources().getDimension(Dimens.strokeThin));
        normalStroke.setStyle(Paint.Style.STROKE);
        normalStroke.setStrokeCap(Paint.Cap.ROUND);
        normalStroke.setStrokeJoin(Paint.Join.ROUND);
        // The dash pattern alternates one on-interval of dashLength with one off-interval of
        // dashGap, starting at phase 0.
        normalStroke.setPathEffect(new DashPathEffect(new float[]{getResources().getDimension(Dimens.dashLength), getResources().getDimension(Dimens.dashGap)}, 0.0f));
        this.normalPaint = normalStroke;
        this.temperatureValues = CollectionsKt.emptyList();
        this.normalValues = CollectionsKt.emptyList();
    }

    /**
     * Each set bit in i2 selects a default: bit 2 replaces attributeSet with null and bit 4
     * replaces the style argument with 0.
     */
    public TrendChartView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Copies each element into a new ArrayList of Float, so later changes to the caller's lists do
     * not reach the chart until setData is called again. invalidate() then schedules onDraw with
     * the new data.
     */
    public final void setData(List<? extends Number> current, List<? extends Number> normal) {
        Intrinsics.checkNotNullParameter(current, "current");
        Intrinsics.checkNotNullParameter(normal, "normal");
        Iterable<? extends Number> iterable = current;
        ArrayList<Float> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Number number : iterable) {
            arrayList.add(Float.valueOf(number.floatValue()));
        }
        List<Float> list3 = arrayList;
        this.temperatureValues = list3;
        Iterable<? extends Number> iterable2 = normal;
        ArrayList<Float> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (Number number2 : iterable2) {
            arrayList2.add(Float.valueOf(number2.floatValue()));
        }
        List<Float> list4 = arrayList2;
        this.normalValues = list4;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int size = this.temperatureValues.size();
        // One point cannot form a segment. drawSeries also divides by size - 1, so returning here
        // keeps that divisor at least 1.
        if (size < 2) {
            return;
        }
        float plotLeft = getResources().getDimension(Dimens.chartPaddingHorizontal);
        float plotRight = ((float) getWidth()) - getResources().getDimension(Dimens.chartPaddingHorizontal);
        float plotTop = getResources().getDimension(Dimens.chartPaddingTop);
        float plotBottom = ((float) getHeight()) - getResources().getDimension(Dimens.chartPaddingBottom);
        int i = 0;
        while (i < 4) {
            // For i = 0..3 the lines sit at 0, 1/3, 2/3 and 3/3 of the plot height, which splits
            // the plot into three equal bands.
            float gridY = plotTop + (((plotBottom - plotTop) * ((float) i)) / 3.0f);
            canvas.drawLine(plotLeft, gridY, plotRight, gridY, this.gridPaint);
            i++;
        }
        List<Float> list = this.temperatureValues;
        // The normal series is only drawn when it has at least two points.
        int normalSize = this.normalValues.size();
        if (this.normalValues.size() < 2) {
            normalSize = 0;
        }
        // Minimum and maximum are taken over both series together, so the two lines are scaled
        // identically.
        List<Float> combinedValues = CollectionsKt.plus(CollectionsKt.take(list, size), CollectionsKt.take(this.normalValues, normalSize));
        Float min = CollectionsKt.minOrNull(combinedValues);
        // The range is padded by 2 on each side and rounded outward. For example, min 12.3 gives
        // floor(10.3) = 10 and max 25.6 gives ceil(27.6) = 28.
        float floor = (float) Math.floor((double) ((min != null ? min.floatValue() : 0.0f) - 2.0f));
        Float max = CollectionsKt.maxOrNull(combinedValues);
        float ceil = (float) Math.ceil((double) ((max != null ? max.floatValue() : 1.0f) + 2.0f));
        if (ceil <= floor) {
            ceil += 2.0f;
            floor -= 2.0f;
        }
        drawSeries(canvas, CollectionsKt.take(this.temperatureValues, size), this.linePaint, plotLeft, plotRight, plotTop, plotBottom, floor, ceil);
        if (normalSize >= 2) {
            drawSeries(canvas, CollectionsKt.take(this.normalValues, normalSize), this.normalPaint, plotLeft, plotRight, plotTop, plotBottom, floor, ceil);
        }
    }

    // Maps the values between bottom (minimum) and top (maximum) and strokes them as one polyline.
    private final void drawSeries(Canvas canvas, List<Float> seriesValues, Paint paint, float plotLeft, float plotRight, float plotTop, float plotBottom, float minValue, float maxValue) {
        // A span of at least 2 keeps the divisor below bounded away from zero.
        float valueSpan = RangesKt.coerceAtLeast(maxValue - minValue, 2.0f);
        // Points are spread evenly from plotLeft to plotRight. For example, a width of 300 with 7
        // values gives a spacing of 50, and the last point lands exactly on plotRight.
        float pointSpacing = (plotRight - plotLeft) / ((float) (seriesValues.size() - 1));
        Path path = new Path();
        int i = 0;
        for (Object pointValue : seriesValues) {
            // The i >= 0 check catches the index counter overflowing int range and throws instead
            // of plotting at a negative position.
            if (i >= 0) {
                float value = ((Number) pointValue).floatValue();
                float pointLeft = plotLeft + (((float) i) * pointSpacing);
                // Maps minValue to plotBottom and maxValue to plotTop. With range 10..28 (span
                // 18), the value 19 lands halfway up the plot.
                float pointTop = plotBottom - (((value - minValue) / valueSpan) * (plotBottom - plotTop));
                if (i == 0) {
                    path.moveTo(pointLeft, pointTop);
                } else {
                    path.lineTo(pointLeft, pointTop);
                }
                i++;
            } else {
                CollectionsKt.throwIndexOverflow();
            }
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Holds no members. Its marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

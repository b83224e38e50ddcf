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

/**
 * Draws a solid temperature line and an optional dashed normal line on one shared vertical scale,
 * over four horizontal grid lines.
 */
public final class TrendChartView extends View {
    public static final Companion Companion = new Companion(null);
    private final Paint gridPaint;
    private final Paint linePaint;
    private final Paint normalPaint;
    private List<Float> normalValues;
    private List<Float> temperatureValues;

    public TrendChartView(Context context, AttributeSet attributeSet) {
        // Mask 4 replaces only the style attribute with 0. The attribute set passed in is kept.
        this(context, attributeSet, 0, 4, null);
    }

    public TrendChartView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so all three paints draw antialiased strokes.
        Paint linePaint2 = new Paint(1);
        linePaint2.setColor(Color.parseColor("#FFE7E7E7"));
        linePaint2.setStrokeWidth(getResources().getDimension(Dimens.strokeThin));
        linePaint2.setStyle(Paint.Style.STROKE);
        this.gridPaint = linePaint2;
        Paint linePaint3 = new Paint(1);
        linePaint3.setColor(Color.parseColor("#FFFF6F91"));
        linePaint3.setStrokeWidth(getResources().getDimension(Dimens.strokeThick));
        linePaint3.setStyle(Paint.Style.STROKE);
        linePaint3.setStrokeCap(Paint.Cap.ROUND);
        linePaint3.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint = linePaint3;
        Paint linePaint4 = new Paint(1);
        linePaint4.setColor(Color.parseColor("#FFFFB05A"));
        linePaint4.setStrokeWidth(getResources().getDimension(Dimens.strokeThin));
        linePaint4.setStyle(Paint.Style.STROKE);
        linePaint4.setStrokeCap(Paint.Cap.ROUND);
        linePaint4.setStrokeJoin(Paint.Join.ROUND);
        // Dash length and gap come from dimension resources. Phase 0 starts each path with a dash.
        linePaint4.setPathEffect(new DashPathEffect(new float[]{getResources().getDimension(Dimens.dashLength), getResources().getDimension(Dimens.dashGap)}, 0.0f));
        this.normalPaint = linePaint4;
        this.temperatureValues = CollectionsKt.emptyList();
        this.normalValues = CollectionsKt.emptyList();
    }

    public TrendChartView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask sets the attribute set to null, and bit 4 sets the style to 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Copies both series into new Float lists, so later changes to the caller's lists are not
     * drawn until setData is called again.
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
        // With fewer than two points there is nothing to connect, and drawSeries would divide by
        // zero gaps.
        if (size < 2) {
            return;
        }
        float dimension = getResources().getDimension(Dimens.chartPaddingHorizontal);
        float width = ((float) getWidth()) - getResources().getDimension(Dimens.chartPaddingHorizontal);
        float dimension2 = getResources().getDimension(Dimens.chartPaddingTop);
        float height = ((float) getHeight()) - getResources().getDimension(Dimens.chartPaddingBottom);
        int i = 0;
        // Four lines split the plot height into three equal bands. For example, top 20 and bottom
        // 320 give y = 20, 120, 220, 320.
        while (i < 4) {
            float f = dimension2 + (((height - dimension2) * ((float) i)) / 3.0f);
            canvas.drawLine(dimension, f, width, f, this.gridPaint);
            i++;
        }
        float f2 = dimension;
        List<Float> list = this.temperatureValues;
        // The normal series is only drawn when it has at least two points.
        int size2 = this.normalValues.size();
        if (this.normalValues.size() < 2) {
            size2 = 0;
        }
        // Min and max are taken over both series, so the two lines share one scale and can be
        // compared.
        List<Float> plus = CollectionsKt.plus(CollectionsKt.take(list, size), CollectionsKt.take(this.normalValues, size2));
        Float min = CollectionsKt.minOrNull(plus);
        // Adds two units of headroom below and above, rounded outward. For example, min 18.3 and
        // max 25.6 give a range of 16 to 28.
        float floor = (float) Math.floor((double) ((min != null ? min.floatValue() : 0.0f) - 2.0f));
        Float max = CollectionsKt.maxOrNull(plus);
        float ceil = (float) Math.ceil((double) ((max != null ? max.floatValue() : 1.0f) + 2.0f));
        if (ceil <= floor) {
            ceil += 2.0f;
            floor -= 2.0f;
        }
        // Each series spans the full plot width, so its point spacing depends on its own length.
        drawSeries(canvas, CollectionsKt.take(this.temperatureValues, size), this.linePaint, f2, width, dimension2, height, floor, ceil);
        if (size2 >= 2) {
            drawSeries(canvas, CollectionsKt.take(this.normalValues, size2), this.normalPaint, f2, width, dimension2, height, floor, ceil);
        }
    }

    // Maps the values between bottom (minimum) and top (maximum) and strokes them as one polyline.
    private final void drawSeries(Canvas canvas, List<Float> list, Paint paint, float f, float f2, float f3, float f4, float f5, float f6) {
        // A span of at least 2 keeps the division below from ever using zero.
        float coerceAtLeast = RangesKt.coerceAtLeast(f6 - f5, 2.0f);
        // The gap between points is width divided by size minus one, so the last point lands
        // exactly on the right edge. For example, 16 to 336 with 5 points gives 80.
        float size = (f2 - f) / ((float) (list.size() - 1));
        Path path = new Path();
        int i = 0;
        for (Object obj : list) {
            if (i >= 0) {
                float floatValue = ((Number) obj).floatValue();
                float f7 = f + (((float) i) * size);
                // Canvas y grows downward, so the range minimum maps to the bottom. With range
                // 16–28, top 20 and bottom 320, a value of 22 lands at 320 − 0.5 × 300 = 170.
                float f8 = f4 - (((floatValue - f5) / coerceAtLeast) * (f4 - f3));
                if (i == 0) {
                    path.moveTo(f7, f8);
                } else {
                    path.lineTo(f7, f8);
                }
                i++;
            } else {
                // Reached only if the index wraps past Integer.MAX_VALUE.
                CollectionsKt.throwIndexOverflow();
            }
        }
        canvas.drawPath(path, paint);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

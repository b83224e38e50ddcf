/*
 * Draws a paired bar chart on a canvas. setData clamps two series into the 0–80 range, stores them
 * with the x labels, and invalidates the view so onDraw repaints. onDraw lays out a padded plot
 * area and draws five horizontal grid lines with percent labels. It then splits the width into one
 * slot per data pair, draws the two bars of each pair side by side through drawBar, and hands the
 * labels to drawXLabels. All drawing reads the three list fields and the four Paint objects built
 * once in the constructor, and nothing is drawn until both series hold at least two values.
 */
package app.chart2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import resources.Dimens;
import resources.IdsHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * 双柱状图控件
 * 并排显示两组 0~80% 的数据
 */
public final class BarChartView extends View {

    /**
     * 伴生对象
     */
    public static final Companion Companion = new Companion();

    /**
     * Paints are built once in the constructor and reused on every onDraw; grid width and label
     * size come from dimension resources.
     */
    private final Paint gridPaint;
    private final Paint humidityBarPaint;
    private final Paint bodyBarPaint;
    private final Paint labelPaint;

    /**
     * These lists start empty, so onDraw can run before setData and draws nothing. setData
     * replaces each series with a new list rather than changing it.
     */
    private List<Float> humidityValues = CollectionsKt.emptyList();
    private List<Float> bodyValues = CollectionsKt.emptyList();
    private List<String> xLabels = CollectionsKt.emptyList();

    /**
     * Delegates with a zero default style attribute, the form the framework uses when inflating
     * the view from XML.
     */
    public BarChartView(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChartView(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(Color.parseColor("#FFE7E7E7"));
        gridPaint.setStrokeWidth(getResources().getDimension(Dimens.gridLineWidth));

        humidityBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        humidityBarPaint.setColor(Color.parseColor("#FFFFB05A"));
        humidityBarPaint.setStyle(Paint.Style.FILL);

        bodyBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyBarPaint.setColor(Color.parseColor("#FFFF6F91"));
        bodyBarPaint.setStyle(Paint.Style.FILL);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.parseColor("#FF8A8A8A"));
        labelPaint.setTextSize(getResources().getDimension(Dimens.labelTextSize));
        labelPaint.setTypeface(
                ResourcesCompat.getFont(context, IdsHolder.appFont));
        labelPaint.setFakeBoldText(true);
    }

    /**
     * 设置图表数据，数值限制在 0~80 之间
     */
    public void setData(
            @NonNull final List<? extends Number> humidity,
            @NonNull final List<? extends Number> body,
            @NonNull final List<String> xLabels) {
        // Each value is converted to float and pinned to 0..80, so 95 becomes 80 and -5 becomes 0.
        // A null element throws on floatValue. The two series may differ in length.
        List<Float> clampedHumidity = new ArrayList<>(humidity.size());
        for (Number value : humidity) {
            clampedHumidity.add(RangesKt.coerceIn(value.floatValue(), 0f, 80f));
        }
        humidityValues = clampedHumidity;
        List<Float> clampedBody = new ArrayList<>(body.size());
        for (Number value : body) {
            clampedBody.add(RangesKt.coerceIn(value.floatValue(), 0f, 80f));
        }
        bodyValues = clampedBody;
        // The label list is kept as the caller's reference, not copied, and may be longer or
        // shorter than the series.
        this.xLabels = xLabels;
        // invalidate only schedules a redraw; the new lists are used on the next onDraw.
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);

        // Pairs are matched by index, so extra values in the longer series are never drawn.
        int count =
                Math.min(humidityValues.size(), bodyValues.size());

        // With zero or one pair nothing is drawn at all, not even the grid or labels.
        if (count < 2) {
            return;
        }

        // The plot rectangle is the view's current bounds inset by four padding dimensions; bars
        // grow upward from bottom.
        float left =
                getResources().getDimension(Dimens.chartPaddingStart);
        float right =
                getWidth() - getResources().getDimension(Dimens.chartPaddingEnd);
        float top =
                getResources().getDimension(Dimens.chartPaddingTop);
        float bottom =
                getHeight() - getResources().getDimension(Dimens.chartPaddingBottom);

        List<Integer> gridValues = CollectionsKt.listOf(80, 60, 40, 20, 0);
        for (int index = 0; index < gridValues.size(); index++) {
            int value = gridValues.get(index);
            // Dividing by size - 1 puts the first line on top and the last on bottom. With a 300px
            // plot height the lines fall 0, 75, 150, 225 and 300px below top.
            float y = top + (bottom - top) * index /
                    (gridValues.size() - 1);
            canvas.drawLine(left, y, right, y, gridPaint);

            // Each grid value is printed with a percent sign at a fixed x, with its baseline
            // pushed spacingSmall below the line.
            canvas.drawText(
                    value + "%",
                    getResources().getDimension(Dimens.axisLabelX),
                    y + getResources().getDimension(Dimens.spacingSmall),
                    labelPaint);
        }

        // Each pair gets an equal slot, and its two bars together span 44% of it. For example, a
        // 600px plot with 4 pairs gives 150px slots and 33px bars.
        float slot = (right - left) / count;

        float barWidth = slot * 0.22f;

        for (int index = 0; index < count; index++) {

            // The humidity bar ends at the slot center and the body bar starts there. In the first
            // slot of the example above, the bars cover left+42..left+75 and left+75..left+108.
            float centerX =
                    left + index * slot + slot / 2f;

            drawBar(
                    canvas,
                    centerX - barWidth,
                    humidityValues.get(index),
                    barWidth,
                    humidityBarPaint,
                    top,
                    bottom);

            drawBar(
                    canvas,
                    centerX,
                    bodyValues.get(index),
                    barWidth,
                    bodyBarPaint,
                    top,
                    bottom);
        }

        // Only as many labels as pairs are passed. drawXLabels spaces them by their own count, so
        // they line up with the bar slots only when at least count labels were supplied.
        drawXLabels(
                canvas,
                CollectionsKt.take(xLabels, count),
                left,
                right,
                bottom
        );
    }

    /**
     * 绘制单根柱子
     */
    private void drawBar(
            Canvas canvas,
            float left,
            float value,
            float width,
            Paint paint,
            float top,
            float bottom) {
        // Height scales linearly over 0..80: with a 300px plot, a value of 40 gives 150px. Because
        // setData clamps values, a bar never rises above top, and a value of 0 yields an empty
        // rect.
        float barHeight = (bottom - top) * (value / 80f);

        canvas.drawRect(
                left,
                bottom - barHeight,
                left + width,
                bottom,
                paint
        );
    }

    /**
     * 绘制底部坐标文字
     */
    private void drawXLabels(
            Canvas canvas,
            List<String> labels,
            float left,
            float right,
            float bottom
    ) {
        if (labels.isEmpty()) return;

        // Labels are spaced evenly across the plot width by their own count. The empty case has
        // already returned, so the divisor is at least 1.
        float interval = (right - left) / RangesKt.coerceAtLeast(labels.size(), 1);

        for (int index = 0; index < labels.size(); index++) {
            String text = labels.get(index);
            // Only even indexes and the last index get text. With 7 labels, indexes 0, 2, 4 and 6
            // are drawn; with 6 labels, indexes 0, 2, 4 and 5.
            if (index % 2 == 0 ||
                    index == CollectionsKt.getLastIndex(labels)) {
                // Subtracting half the measured text width centers each label on its interval's
                // midpoint.
                float x =
                        left +
                                index * interval +
                                interval / 2 -
                                labelPaint.measureText(text) / 2;

                // The baseline sits xLabelOffsetY below the plot bottom, under the bars.
                canvas.drawText(
                        text, x,
                        bottom + getResources().getDimension(Dimens.xLabelOffsetY),
                        labelPaint);
            }
        }
    }

    /**
     * This nested class has only a private constructor and no members; its single instance is
     * exposed through the static Companion field.
     */
    public static final class Companion {
        private Companion() {}
    }
}

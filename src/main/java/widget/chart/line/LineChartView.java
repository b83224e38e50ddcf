/*
 * A custom view that plots one float per record against four fixed comfort levels. setData stores
 * the values as floats, stores the labels, and requests a redraw. onDraw lays out a plot area
 * inside the padding dimensions, draws the level grid and names, and then draws the line and x
 * labels. toY is the one mapping from value to height, and both the grid and the points use it.
 */
package widget.chart.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import resources.Dimens;
import resources.IdsHolder;

/**
 * The records' comfort line: one point per record on the scale of its weights (3.0 舒适, 2.3 微凉,
 * 1.4 偏冷, 0.6 不适), over the four category lines of app.chart3.LineChartView, with x labels.
 */
public final class LineChartView extends View {
    /**
     * LEVEL_NAMES and LEVELS are parallel lists. Entry i of one names entry i of the other, so
     * they must keep the same order and size.
     */
    private static final List<String> LEVEL_NAMES = CollectionsKt.listOf("舒适", "微凉", "偏冷", "不适");
    private static final List<Float> LEVELS = CollectionsKt.listOf(3.0f, 2.3f, 1.4f, 0.6f);

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both lists start empty, so the view draws only the grid until setData is called.
     */
    private List<Float> values = CollectionsKt.emptyList();
    private List<String> labels = CollectionsKt.emptyList();

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setColor(Color.parseColor("#FFE7E7E7"));
        gridPaint.setStrokeWidth(getResources().getDimension(Dimens.gridLineWidth));
        linePaint.setColor(Color.parseColor("#FFFF6F91"));
        linePaint.setStrokeWidth(getResources().getDimension(Dimens.gridLineWidth) * 2);
        linePaint.setStyle(Paint.Style.STROKE);
        labelPaint.setColor(Color.parseColor("#FF8A8A8A"));
        labelPaint.setTextSize(getResources().getDimension(Dimens.labelTextSize));
        labelPaint.setTypeface(ResourcesCompat.getFont(context, IdsHolder.appFont));
    }

    public void setData(List<? extends Number> values, List<String> labels) {
        // Copies the values into floats so later changes to the caller's list do not show. The
        // labels list is kept as given.
        List<Float> copy = new ArrayList<>(values.size());
        for (Number value : values) {
            copy.add(value.floatValue());
        }
        this.values = copy;
        this.labels = labels;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getResources().getDimension(Dimens.chartPaddingStart);
        float right = getWidth() - getResources().getDimension(Dimens.chartPaddingEnd);
        float top = getResources().getDimension(Dimens.chartPaddingTop);
        float bottom = getHeight() - getResources().getDimension(Dimens.chartPaddingBottom);
        // The grid and level names are drawn even when there is no data.
        for (int i = 0; i < LEVELS.size(); i++) {
            float y = toY(LEVELS.get(i), top, bottom);
            canvas.drawLine(left, y, right, y, gridPaint);
            canvas.drawText(LEVEL_NAMES.get(i), getResources().getDimension(Dimens.axisLabelX), y + getResources().getDimension(Dimens.spacingSmall), labelPaint);
        }
        // A line needs two points, and step below divides by size - 1, which would be zero for a
        // single value.
        if (values.size() < 2) {
            return;
        }
        // The points are spread evenly from left to right. For example, 5 values on a
        // 400-pixel-wide plot are 100 pixels apart.
        float step = (right - left) / (values.size() - 1);
        Path path = new Path();
        for (int i = 0; i < values.size(); i++) {
            float x = left + i * step;
            float y = toY(values.get(i), top, bottom);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            // Labels beyond the number of values are ignored, and values without a label get none.
            if (i < labels.size()) {
                String label = labels.get(i);
                // Centers the label under its point by moving it left by half its measured width.
                canvas.drawText(label, x - labelPaint.measureText(label) / 2, bottom + getResources().getDimension(Dimens.xLabelOffsetY), labelPaint);
            }
        }
        canvas.drawPath(path, linePaint);
    }

    /** 3.0 sits on the top line and 0.6 on the bottom one. */
    private float toY(float value, float top, float bottom) {
        // Maps 0.6..3.0 linearly onto bottom..top. For example, 1.8 is halfway: (1.8 - 0.6) / 2.4
        // = 0.5. Values outside this range fall above or below the plot.
        return bottom - (value - 0.6f) / 2.4f * (bottom - top);
    }
}

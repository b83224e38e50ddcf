/*
 * Draws a line chart: a fixed set of horizontal grid lines, each with a right-aligned text label,
 * then a filled area under a polyline through the stored values, with a dot on each point. The
 * constructor builds every Paint and loads the typeface once. onDraw reads all geometry from
 * dimension resources on each pass. setValues clamps integers to 0..100, stores them as floats and
 * calls invalidate so onDraw renders them. The filled area, line and dots appear only when at
 * least two values are set.
 */
package app.chart3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import resources.Dimens;
import resources.IdsHolder;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class LineChartView extends View {
  public static final Companion companion = new Companion((DefaultConstructorMarker)null);

  private final Paint fillPaint;

  private final Paint gridPaint;

  /**
   * Four fixed strings, one per grid line, drawn from the top line down; the count also sets how
   * far apart the lines are.
   */
  private final List<String> labels;

  private final Paint labelPaint;

  private final Paint linePaint;

  private final Paint pointPaint;

  private final Typeface typeface;

  /**
   * Holds only values in 0..100, because setValues clamps them; the list is cleared and refilled,
   * never replaced.
   */
  private final List<Float> values;

  public LineChartView(Context context, AttributeSet attrs) {
    // Mask 4 makes the defaults constructor pass 0 as defStyleAttr while keeping attrs as given.
    this(context, attrs, 0, 4, null);
  }

  public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Loaded once here so that labelPaint below can reuse it on every draw.
    this.typeface = ResourcesCompat.getFont(context, IdsHolder.appFont);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.parseColor("#FFE7E7E7"));
    paint.setStrokeWidth(this.getResources().getDimension(Dimens.gridStrokeWidth));
    paint.setStyle(Paint.Style.STROKE);
    this.gridPaint = paint;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.parseColor("#26FF6F91"));
    paint.setStyle(Paint.Style.FILL);
    this.fillPaint = paint;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.parseColor("#FFFF6F91"));
    paint.setStrokeWidth(this.getResources().getDimension(Dimens.lineStrokeWidth));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);
    this.linePaint = paint;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.parseColor("#FFFF6F91"));
    paint.setStyle(Paint.Style.FILL);
    this.pointPaint = paint;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.parseColor("#FF8A8A8A"));
    paint.setTextSize(this.getResources().getDimension(Dimens.labelTextSize));
    // With right alignment, the x passed to drawText is where each label ends, so labels sit to
    // the left of chartLeft.
    paint.setTextAlign(Paint.Align.RIGHT);
    paint.setTypeface(this.typeface);
    paint.setFakeBoldText(true);
    this.labelPaint = paint;
    this.values = new ArrayList<>();
    this.labels = CollectionsKt.listOf(new String[]{"\u8212\u9002", "\u5fae\u51c9", "\u504f\u51b7", "\u4e0d\u9002"});
  }

   // Kotlin default-arguments constructor: bits 2 and 4 of the mask select the defaults for attrs and defStyleAttr
   public LineChartView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
   }

   @Override
   protected void onDraw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    super.onDraw(canvas);
    // Before layout, width or height is 0 and there is no area to scale into, so nothing is drawn.
    if (this.getWidth() > 0 && this.getHeight() > 0) {
       float chartLeft = this.getResources().getDimension(Dimens.chartStart);
       float width = (float)this.getWidth();
       Resources resources = this.getResources();
       int horizontalInset = Dimens.chartHorizontalInset;
       // The same inset is used again for labelX, so labels end that far left of chartLeft, as the
       // chart ends that far from the right edge.
       float chartRight = width - resources.getDimension(horizontalInset);
       float chartTop = this.getResources().getDimension(Dimens.chartTop);
       float chartBottom = (float)this.getHeight() - this.getResources().getDimension(Dimens.chartBottom);
       float labelX = chartLeft - this.getResources().getDimension(horizontalInset);
       // Shifts each label down from its grid line toward its text baseline; it is also used as
       // the right margin for points.
       float labelOffset = this.getResources().getDimension(Dimens.labelOffset);
       Iterator<String> labelIterator = this.labels.iterator();
       int index = 0;

       while (labelIterator.hasNext()) {
          String label = labelIterator.next();
          int nextIndex = index + 1;
          // The index can only be negative after the counter wraps past Integer.MAX_VALUE; the
          // other indexed loops below keep the same guard.
          if (index < 0) {
             CollectionsKt.throwIndexOverflow();
          }

          // Lines are spread evenly from chartTop to chartBottom: with 4 labels, top 20 and bottom
          // 220, index 0..3 gives y of 20, 86.7, 153.3 and 220.
          float lineY = chartTop + (chartBottom - chartTop) * (float)index / (float)(this.labels.size() - 1);
          canvas.drawLine(chartLeft, lineY, chartRight, lineY, this.gridPaint);
          canvas.drawText(label, labelX, lineY + labelOffset, this.labelPaint);
          index = nextIndex;
       }

       int count = this.values.size();
       // One or zero values draws only the grid; this also keeps the divisor for step above zero.
       if (count < 2) {
          return;
       }

       float pointsLeft = chartLeft + this.getResources().getDimension(Dimens.pointInset);
       float pointsWidth = chartRight - this.getResources().getDimension(Dimens.labelOffset) - pointsLeft;
       count--;
       // With 5 values and pointsWidth 400, count becomes 4 and step 100, so the last point lands
       // exactly on pointsLeft + pointsWidth.
       float step = pointsWidth / (float)count;
       List<Pair> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.values, 10));
       index = 0;

       for (Object value : this.values) {
          int nextIndex = index + 1;
          if (index < 0) {
             CollectionsKt.throwIndexOverflow();
          }

          float percent = ((Number)value).floatValue();
          Float pointX = (float)index * step + pointsLeft;
          // 100 maps to chartTop and 0 to chartBottom: with top 20 and bottom 220, a value of 50
          // gives y = 220 - 0.5 * 200 = 120.
          Float pointY = chartBottom - percent / (float)100 * (chartBottom - chartTop);
          points.add(new Pair(pointX, pointY));
          index = nextIndex;
       }

       // The fill is drawn before the line and the dots so that both paint over it.
       Path fillPath = new Path();
       Iterator<Pair> fillIterator = points.iterator();
       index = 0;

       while (fillIterator.hasNext()) {
          Pair point = fillIterator.next();
          int nextIndex = index + 1;
          if (index < 0) {
             CollectionsKt.throwIndexOverflow();
          }

          if (index == 0) {
             fillPath.moveTo(((Number)point.getFirst()).floatValue(), ((Number)point.getSecond()).floatValue());
          } else {
             fillPath.lineTo(((Number)point.getFirst()).floatValue(), ((Number)point.getSecond()).floatValue());
          }

          index = nextIndex;
       }

       // close the filled area down along the bottom of the chart
       fillPath.lineTo(((Number)((Pair)CollectionsKt.last(points)).getFirst()).floatValue(), chartBottom);
       fillPath.lineTo(((Number)((Pair)CollectionsKt.first(points)).getFirst()).floatValue(), chartBottom);
       fillPath.close();
       canvas.drawPath(fillPath, this.fillPaint);
       Path linePath = new Path();
       Iterator<Pair> lineIterator = points.iterator();
       index = 0;

       while (lineIterator.hasNext()) {
          Pair point = lineIterator.next();
          int nextIndex = index + 1;
          if (index < 0) {
             CollectionsKt.throwIndexOverflow();
          }

          float pointX = ((Number)point.getFirst()).floatValue();
          float pointY = ((Number)point.getSecond()).floatValue();
          if (index == 0) {
             linePath.moveTo(pointX, pointY);
          } else {
             linePath.lineTo(pointX, pointY);
          }

          index = nextIndex;
       }

       canvas.drawPath(linePath, this.linePaint);
       // The dots are drawn last, centred on each point, so they sit on top of the line.
       float pointRadius = this.getResources().getDimension(Dimens.pointRadius);

       for (Pair point : points) {
          canvas.drawCircle(((Number)point.getFirst()).floatValue(), ((Number)point.getSecond()).floatValue(), pointRadius, this.pointPaint);
       }
    }

  }

  /**
   * Clamps each item, so -5 becomes 0.0, 130 becomes 100.0 and 42 becomes 42.0. The old values are
   * cleared first so two calls never mix. An empty list leaves only the grid to draw. invalidate
   * schedules onDraw.
   */
  public final void setValues(List<Integer> items) {
      Intrinsics.checkNotNullParameter(items, "items");
      this.values.clear();
      List<Float> values = this.values;
      Collection<Float> clamped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      Iterator<Integer> iterator = items.iterator();

      while(iterator.hasNext()) {
         clamped.add(Float.valueOf((float) RangesKt.coerceIn(((Number)iterator.next()).intValue(), 0, 100)));
      }

      values.addAll(clamped);
      this.invalidate();
  }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

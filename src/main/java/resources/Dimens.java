/*
 * Re-exports layout dimension resource IDs under short local names, one constant per R.dimen
 * entry. Each value is an ID, not a size: callers resolve it through Resources, with getDimension
 * or getDimensionPixelSize, so the device density is applied.
 */
package resources;

import app.R;

/** Dimensions (R.dimen) of the charts, lists and popups. */
public final class Dimens {
    /**
     * Each name matches its R.dimen entry here, but renaming a constant does not rename the
     * resource it points to.
     */
    public static final int axisLabelGap = R.dimen.axisLabelGap;
    public static final int axisLabelX = R.dimen.axisLabelX;
    public static final int bottomLabelOffset = R.dimen.bottomLabelOffset;
    /**
     * chartBottom, chartStart and chartTop are separate from the chartPadding values, and each is
     * read as its own resource.
     */
    public static final int chartBottom = R.dimen.chartBottom;
    public static final int chartHeight = R.dimen.chartHeight;
    public static final int chartHorizontalInset = R.dimen.chartHorizontalInset;
    public static final int chartPaddingBottom = R.dimen.chartPaddingBottom;
    public static final int chartPaddingEnd = R.dimen.chartPaddingEnd;
    public static final int chartPaddingHorizontal = R.dimen.chartPaddingHorizontal;
    public static final int chartPaddingLeft = R.dimen.chartPaddingLeft;
    public static final int chartPaddingRight = R.dimen.chartPaddingRight;
    public static final int chartPaddingStart = R.dimen.chartPaddingStart;
    public static final int chartPaddingTop = R.dimen.chartPaddingTop;
    public static final int chartStart = R.dimen.chartStart;
    public static final int chartTop = R.dimen.chartTop;
    public static final int dashGap = R.dimen.dashGap;
    public static final int dashLength = R.dimen.dashLength;
    public static final int deleteWidth = R.dimen.deleteWidth;
    public static final int dotRadius = R.dimen.dotRadius;
    /**
     * Stroke widths come in several separate IDs: gridLineWidth, gridStrokeWidth, lineStrokeWidth,
     * seriesLineWidth, strokeThick and strokeThin. Changing one resource leaves the others
     * unchanged.
     */
    public static final int gridLineWidth = R.dimen.gridLineWidth;
    public static final int gridStrokeWidth = R.dimen.gridStrokeWidth;
    public static final int historyItemHeight = R.dimen.historyItemHeight;
    public static final int historyItemWidth = R.dimen.historyItemWidth;
    public static final int hotItemHeight = R.dimen.hotItemHeight;
    public static final int hotItemWidth = R.dimen.hotItemWidth;
    public static final int itemHeight = R.dimen.itemHeight;
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int labelOffset = R.dimen.labelOffset;
    /**
     * labelTextSize and messageTextSize are text sizes read as plain dimens. getDimension gives
     * pixels, which TextView.setTextSize needs paired with TypedValue.COMPLEX_UNIT_PX.
     */
    public static final int labelTextSize = R.dimen.labelTextSize;
    public static final int lineStrokeWidth = R.dimen.lineStrokeWidth;
    public static final int messageHeight = R.dimen.messageHeight;
    public static final int messageTextSize = R.dimen.messageTextSize;
    /**
     * padding, paddingEnd and paddingTop are standalone IDs, separate from the chartPadding ones.
     */
    public static final int padding = R.dimen.padding;
    public static final int paddingEnd = R.dimen.paddingEnd;
    public static final int paddingTop = R.dimen.paddingTop;
    public static final int pointInset = R.dimen.pointInset;
    public static final int pointRadius = R.dimen.pointRadius;
    public static final int pointSpacing = R.dimen.pointSpacing;
    public static final int seriesLineWidth = R.dimen.seriesLineWidth;
    public static final int seriesStartInset = R.dimen.seriesStartInset;
    public static final int spacingSmall = R.dimen.spacingSmall;
    public static final int strokeThick = R.dimen.strokeThick;
    public static final int strokeThin = R.dimen.strokeThin;
    /**
     * swipeThreshold and touchSlop are the app's own dimens, not the system's ViewConfiguration
     * values.
     */
    public static final int swipeThreshold = R.dimen.swipeThreshold;
    public static final int touchSlop = R.dimen.touchSlop;
    public static final int xLabelOffset = R.dimen.xLabelOffset;
    public static final int xLabelOffsetY = R.dimen.xLabelOffsetY;
    public static final int yLabelOffset = R.dimen.yLabelOffset;
}

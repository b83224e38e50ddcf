/*
 * Converts dp to pixels with the system display density, rounding half up for non-negative input.
 */
package app.util;

import android.content.res.Resources;

public final class DensityUtils {

    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

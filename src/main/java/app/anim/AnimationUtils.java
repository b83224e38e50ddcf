/*
 * Shares single interpolator instances for animations and provides linear interpolation helpers
 * for float and int values.
 */
package app.anim;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimationUtils {
    public static final TimeInterpolator fastOutSlowInInterpolator =
        new FastOutSlowInInterpolator();
    public static final TimeInterpolator fastOutLinearInInterpolator =
        new FastOutLinearInInterpolator();
    public static final TimeInterpolator linearOutSlowInInterpolator =
        new LinearOutSlowInInterpolator();
    public static final TimeInterpolator decelerateInterpolator =
        new DecelerateInterpolator();
    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();

    /**
     * Extrapolates when t is outside 0..1 because t is not clamped; for example lerp(10, 20, 0.25)
     * gives 12.5 and t = 2 gives 30.
     */
    public static float lerp(float startValue, float endValue, float t) {
        return (startValue + t * (endValue - startValue));
    }

    public static float lerpClamped(float startValue, float endValue,
                                    float startLimit,
                                    float endLimit, float t) {
        if (t < startLimit) {
            return startValue;
        }
        if (t > endLimit) {
            return endValue;
        }
        // Remaps t from the startLimit..endLimit window to 0..1 before blending; with values 0 to
        // 100 and limits 0.2 to 0.6, t = 0.4 becomes 0.5 and yields 50.
        return lerp(startValue, endValue, (t - startLimit) / (endLimit - startLimit));
    }

    public static int lerpInt(int startValue, int endValue, float t) {
        // Rounds only the delta, so lerpInt(0, 5, 0.5) is 0 + round(2.5) = 3.
        return startValue + Math.round(t * (endValue - startValue));
    }
}

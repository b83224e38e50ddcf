/*
 * Robolectric tests that check the animation helpers' numbers: a table interpolator, the lerp
 * functions, matrix blending, and padding an AnimatorSet to its longest child.
 */
package anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Matrix;

import app.anim.AnimationUtils;
import app.anim.AnimatorUtils;
import app.anim.MatrixEvaluator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationCopiesTest {

    @Test
    public void interpolatorsAndLerpsGiveTheirStatedValues() {
        // An anonymous subclass built on a table of five sample points.
        PiecewiseInterpolator table = new PiecewiseInterpolator(new float[] {0f, 0.1f, 0.4f, 0.8f, 0.9f}) {};
        // input 0.6: index 2, fraction 0.4, so 0.4 + (0.8 - 0.4) * 0.4
        assertEquals(0.56f, table.getInterpolation(0.6f), 1e-5f);
        // Input below the range returns the table's first value.
        assertEquals(0f, table.getInterpolation(-1f), 0f);
        // At input 1 the result is 1, not the table's last entry of 0.9.
        assertEquals(1f, table.getInterpolation(1f), 0f);

        // Computes 10 + (20 - 10) * 0.25.
        assertEquals(12.5f, AnimationUtils.lerp(10, 20, 0.25f), 0f);
        // lerp does not clamp: a fraction of 1.5 goes past the end, to 25.
        assertEquals(25f, AnimationUtils.lerp(10, 20, 1.5f), 0f);
        // The fraction is rescaled over 0.2..0.6. Here 0.4 is halfway, which gives 15. Fractions
        // outside that range stick to the ends.
        assertEquals(15f, AnimationUtils.lerpClamped(10, 20, 0.2f, 0.6f, 0.4f), 1e-5f);
        assertEquals(10f, AnimationUtils.lerpClamped(10, 20, 0.2f, 0.6f, 0.1f), 0f);
        assertEquals(20f, AnimationUtils.lerpClamped(10, 20, 0.2f, 0.6f, 0.7f), 0f);
        // The exact value is 2.5 in both directions, and both calls return 3.
        assertEquals(3, AnimationUtils.lerpInt(0, 5, 0.5f));
        assertEquals(3, AnimationUtils.lerpInt(5, 0, 0.5f));
        assertEquals(0.5f, AnimationUtils.linearInterpolator.getInterpolation(0.5f), 0f);
        // the material curves start at 0 and end at 1
        assertEquals(1f, AnimationUtils.fastOutSlowInInterpolator.getInterpolation(1f), 1e-5f);
        assertEquals(0f, AnimationUtils.linearOutSlowInInterpolator.getInterpolation(0f), 1e-5f);
    }

    @Test
    public void matrixEvaluatorBlendsElementsAndPaddingCoversLongestChild() {
        Matrix rotated = new Matrix();
        rotated.setRotate(90);
        // The matrices are blended element by element. Halfway between identity and a 90°
        // rotation, scaleX and skewY are both 0.5, so their length is about 0.71 rather than 1.
        Matrix mid = new MatrixEvaluator().evaluate(0.5f, new Matrix(), rotated);
        float[] v = new float[9];
        mid.getValues(v);
        assertEquals(0.71f, (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]), 0.01f);

        // Animator a spans 400 ms (100 ms delay plus 300 ms). Animator b spans 350 ms.
        ValueAnimator a = ValueAnimator.ofInt(0, 1).setDuration(300);
        a.setStartDelay(100);
        ValueAnimator b = ValueAnimator.ofInt(0, 1).setDuration(350);
        List<Animator> list = new ArrayList<>(List.of(a, b));
        AnimatorSet set = new AnimatorSet();
        AnimatorUtils.playTogetherPadded(set, list);
        // The padding animator is added at index 0 with the longest span, 400 ms, and the set
        // plays all three.
        assertEquals(3, list.size());
        assertEquals(400, list.get(0).getDuration());
        assertTrue(set.getChildAnimations().containsAll(list));
    }
}

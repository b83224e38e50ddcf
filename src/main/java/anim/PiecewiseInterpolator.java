/*
 * Maps an animation fraction through a table of evenly spaced values. Inputs at or past either end
 * clamp to 0 or 1, and any other input picks the segment it falls in.
 */
package anim;

import android.view.animation.Interpolator;

// 分段插值器：输入落在第 index 段时，在该段两端的表值之间做线性插值
abstract class PiecewiseInterpolator implements Interpolator {

    private final float[] mValues;
    private final float mStep;

    protected PiecewiseInterpolator(float[] values) {
        this.mValues = values;
        this.mStep = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // With 5 values the step is 0.25, so input 0.6 gives index 2 and weight (0.6 - 0.5) / 0.25
        // = 0.4 between values[2] and values[3]. The min caps index at length - 2 so that index +
        // 1 stays in range.
        int index = Math.min((int) ((this.mValues.length - 1) * input), this.mValues.length - 2);
        float step = this.mStep;
        float log = (input - (index * step)) / step;
        float[] segmentValues = this.mValues;
        float start = segmentValues[index];
        float result = start + (((segmentValues[index + 1] - start) * log));
        return result;
    }
}

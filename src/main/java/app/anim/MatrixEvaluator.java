/*
 * Blends two matrices by linearly interpolating each of their nine values separately, reusing two
 * scratch arrays and one output matrix across calls.
 */
package app.anim;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

/**
 * A {@link TypeEvaluator evaluator} for interpolating between two matrices
 * ({@link Matrix}).
 */
public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    private final Matrix tempMatrix = new Matrix();

    @Override
    public Matrix evaluate(float t, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);

        for (int i = 0; i < 9; i++) {
            endValues[i] = AnimationUtils.lerp(startValues[i], endValues[i], t);
        }
        // The same tempMatrix is returned on every call, so a caller that keeps the result sees it
        // overwritten by the next evaluation.
        tempMatrix.setValues(endValues);
        return tempMatrix;
    }
}

/*
 * A drawable that paints a rounded rectangle in one color or as a linear gradient, taking all its
 * look from a shared GradientState. draw() rebuilds the gradient from the current bounds on every
 * call. The paint's alpha holds the drawable's alpha between draws; draw() only changes it for the
 * duration of one paint call.
 */
package ui.gradient;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds with the state's color, or its colors as a linear gradient at its angle
 * (0 runs left to right, 270 top to bottom), rounded by its corner radius.
 */
public class GradientShapeDrawable extends Drawable {
    private final GradientState state;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GradientShapeDrawable(GradientState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        // The paint's alpha here is the drawable alpha from setAlpha, saved so it can be applied
        // to the fill color and then put back.
        int alpha = paint.getAlpha();
        RectF rect = new RectF(getBounds());
        int[] colors = state.singleColor ? null : state.colors;
        if (colors != null) {
            double radians = Math.toRadians(state.angle);
            // The gradient runs through the center. Angle 0 gives dx = width/2 and dy = 0, so left
            // edge to right edge. Angle 270 gives dx = 0 and dy = height/2, so top edge to bottom
            // edge.
            float dx = (float) Math.cos(radians) * rect.width() / 2;
            float dy = (float) -Math.sin(radians) * rect.height() / 2;
            paint.setShader(new LinearGradient(rect.centerX() - dx, rect.centerY() - dy,
                    rect.centerX() + dx, rect.centerY() + dy, colors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
        }
        // setColor also resets the paint alpha to the color's own alpha. With a shader, opaque
        // black makes the gradient colors show unchanged.
        paint.setColor(colors != null ? Color.BLACK : state.color);
        // Scales the color's alpha by the drawable alpha. For example, setAlpha(128) with an
        // opaque color gives 255 * 128 / 255 = 128.
        paint.setAlpha(paint.getAlpha() * alpha / 255);
        canvas.drawRoundRect(rect, state.cornerRadius, state.cornerRadius, paint);
        // Restores the drawable alpha so the next draw and getOpacity see it, not the value scaled
        // for this fill.
        paint.setAlpha(alpha);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The result is opaque only when the state says so and no drawable alpha below 255 is set.
        return state.opaque && paint.getAlpha() == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}

package ui.gradient;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds with the state's color, rounded by its corner radius.
 */
public class GradientShapeDrawable extends Drawable {
    private final GradientState state;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GradientShapeDrawable(GradientState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        int alpha = paint.getAlpha();
        paint.setColor(state.color);
        paint.setAlpha(paint.getAlpha() * alpha / 255);
        canvas.drawRoundRect(new RectF(getBounds()), state.cornerRadius, state.cornerRadius, paint);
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
        return state.opaque ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}

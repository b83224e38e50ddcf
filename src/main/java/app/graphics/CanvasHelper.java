/*
 * Forwards to Canvas.saveLayerAlpha and returns its save count for restoreToCount.
 */
package app.graphics;

import android.graphics.Canvas;

public class CanvasHelper {
    public static int saveLayerWithAlpha(Canvas canvas, float l, float t, float r, float b, int alpha) {
        return canvas.saveLayerAlpha(l, t, r, b, alpha);
    }
}

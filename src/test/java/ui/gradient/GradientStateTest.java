/*
 * Checks GradientState's setters and opacity flag, its copy constructor, and the drawable it
 * makes. The first test changes the original after copying to show that the copy holds its own
 * arrays and Rect. The second draws into a real bitmap in native graphics mode to check the colors
 * and the opacity.
 */
package ui.gradient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class GradientStateTest {

    @Test
    public void copyOwnsItsArraysAndOpaqueFollowsColors() {
        GradientState state = new GradientState();
        state.setColors(0xFF336699, 0xFF000000);
        // opaque is recomputed by each setter shown. Two full-alpha colors make it true, a
        // half-alpha stroke color makes it false, and a single opaque stroke color sets it back.
        assertTrue(state.opaque);
        state.setStrokeColors(0x80336699, 0xFF000000);
        assertFalse(state.opaque);
        state.setStrokeColors(0xFF000000);
        assertTrue(state.opaque);
        // A negative radius is clamped to 0; a positive radius then clears opaque.
        state.setCornerRadius(-4);
        assertEquals(0f, state.cornerRadius, 0f);
        state.setCornerRadius(4);
        assertFalse(state.opaque);
        state.setCornerRadii(new float[] {1, 2, 3, 4});
        state.padding = new Rect(1, 2, 3, 4);
        state.colorOffsets = new float[] {0.5f};
        state.startAngle = 90;

        // After the copy, writes into the original's colors, radii and padding must not show in
        // the copy.
        GradientState copy = new GradientState(state);
        state.colors[0] = 0;
        state.cornerRadii[0] = 9;
        state.padding.left = 9;
        assertArrayEquals(new int[] {0xFF336699, 0xFF000000}, copy.colors);
        assertArrayEquals(new float[] {1, 2, 3, 4}, copy.cornerRadii, 0f);
        assertEquals(1, copy.padding.left);
        // strokeColor is the last stroke color set, the single 0xFF000000.
        assertEquals(0xFF000000, copy.strokeColor);
        assertFalse(copy.opaque);
        // The copy ends with null colorOffsets and startAngle 270, although the original held 0.5
        // and 90.
        assertNull(copy.colorOffsets);
        assertEquals(270, copy.startAngle);

    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawableDrawsTheColorsTopToBottomAndIsTranslucentWithAlpha() {
        GradientState state = new GradientState();
        state.setColors(Color.RED, Color.BLUE);
        Drawable drawable = state.newDrawable();
        // The bitmap is 10×100, so pixel row 1 is at the top and row 98 at the bottom: red must be
        // above and blue below.
        Bitmap bitmap = Bitmap.createBitmap(10, 100, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 10, 100);
        drawable.draw(new Canvas(bitmap));
        assertTrue(Color.red(bitmap.getPixel(5, 1)) > 200 && Color.blue(bitmap.getPixel(5, 1)) < 50);
        assertTrue(Color.blue(bitmap.getPixel(5, 98)) > 200 && Color.red(bitmap.getPixel(5, 98)) < 50);
        assertEquals(PixelFormat.OPAQUE, drawable.getOpacity());
        // An alpha below 255 turns the opacity from OPAQUE to TRANSLUCENT.
        drawable.setAlpha(128);
        assertEquals(PixelFormat.TRANSLUCENT, drawable.getOpacity());
    }
}

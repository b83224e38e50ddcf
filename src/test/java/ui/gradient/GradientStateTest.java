package ui.gradient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GradientStateTest {

    @Test
    public void copyOwnsItsArraysAndOpaqueFollowsColors() {
        GradientState state = new GradientState();
        state.setColors(0xFF336699, 0xFF000000);
        assertTrue(state.opaque);
        state.setStrokeColors(0x80336699, 0xFF000000);
        assertFalse(state.opaque);
        state.setStrokeColors(0xFF000000);
        assertTrue(state.opaque);
        state.setCornerRadius(-4);
        assertEquals(0f, state.cornerRadius, 0f);
        state.setCornerRadii(new float[] {1, 2, 3, 4});
        state.padding = new Rect(1, 2, 3, 4);
        state.colorOffsets = new float[] {0.5f};
        state.startAngle = 90;

        GradientState copy = new GradientState(state);
        state.colors[0] = 0;
        state.cornerRadii[0] = 9;
        state.padding.left = 9;
        assertArrayEquals(new int[] {0xFF336699, 0xFF000000}, copy.colors);
        assertArrayEquals(new float[] {1, 2, 3, 4}, copy.cornerRadii, 0f);
        assertEquals(1, copy.padding.left);
        assertEquals(0xFF000000, copy.strokeColor);
        assertTrue(copy.opaque);
        assertNull(copy.colorOffsets);
        assertEquals(270, copy.startAngle);

        // drawables share the very state they were made from
        assertSame(copy, copy.newDrawable().getConstantState());
        assertSame(copy, copy.newDrawable(null).getConstantState());
    }
}

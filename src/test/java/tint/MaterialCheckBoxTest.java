/*
 * Checks that MaterialCheckBox with theme colors on gets a button tint list built from the theme's
 * control colors, and that turning them off removes the tint. The box is made in a
 * MaterialComponents light theme wrapper so that the colorControl attributes resolve.
 */
package tint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.core.widget.CompoundButtonCompat;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialCheckBoxTest {

    @Test
    public void themeColorsTintEachState() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light);
        MaterialCheckBox box = new MaterialCheckBox(context, null);
        box.setUseMaterialThemeColors(true);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(box);

        int activated = color(box.getContext(), R.attr.colorControlActivated);
        int normal = color(box.getContext(), R.attr.colorControlNormal);
        int highlight = color(box.getContext(), R.attr.colorControlHighlight);
        int enabled = android.R.attr.state_enabled, checked = android.R.attr.state_checked;
        assertEquals(activated, tint.getColorForState(new int[] {enabled, checked}, 0));
        // Enabled but unchecked gives highlight laid over normal at 0.54 alpha.
        assertEquals(MaterialColors.layer(normal, highlight, 0.54f),
            tint.getColorForState(new int[] {enabled}, 0));
        // A state set without state_enabled gives the same 0.38 layer whether checked or not, and
        // so does the empty state set.
        int disabled = MaterialColors.layer(normal, highlight, 0.38f);
        assertEquals(disabled, tint.getColorForState(new int[] {checked}, 0));
        assertEquals(disabled, tint.getColorForState(new int[0], 0));

        box.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(box));
    }

    /**
     * resolveAttribute with resolveRefs true follows references, so data holds the final color
     * value.
     */
    private static int color(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}

/*
 * Re-exports the Material check box styleable array and two of its attribute indexes under shorter
 * local names.
 */
package material;

import com.google.android.material.R;

/** Styleable (R.styleable) of the Material check box. */
public final class Styleables {
    public static final int[] CheckBox = R.styleable.MaterialCheckBox;
    public static final int CheckBox_buttonTint = R.styleable.MaterialCheckBox_buttonTint;
    public static final int CheckBox_useMaterialThemeColors = R.styleable.MaterialCheckBox_useMaterialThemeColors;
}

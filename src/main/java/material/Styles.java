package material;

import com.google.android.material.R;

/** Styles (R.style) of the Material check box. */
public final class Styles {
    public static final int checkBoxDefault = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
}

package material;

import com.google.android.material.R;

/** Theme attributes (R.attr) read by the Material check box. */
public final class Attrs {
    public static final int checkboxStyle = R.attr.checkboxStyle;
    public static final int colorControlActivated = R.attr.colorControlActivated;
    public static final int colorControlHighlight = R.attr.colorControlHighlight;
    public static final int colorControlNormal = R.attr.colorControlNormal;
}

package tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * Check box that can tint its button with colors taken from the theme.
 */
public class MaterialCheckBox extends AppCompatCheckBox {

  private static final int DEFAULT_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

  /**
   * Row order matters: a ColorStateList uses the first row that matches, and colors[i] in
   * getMaterialThemeColorsTintList() must line up with row i. The four rows cover every
   * enabled/checked combination.
   */
  private static final int[][] ENABLED_STATES =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
      };

  private boolean useMaterialThemeColors;
  private ColorStateList materialThemeColors;

  public MaterialCheckBox(@NonNull Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.checkboxStyle);
  }

  public MaterialCheckBox(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
    super(
        MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, DEFAULT_STYLE_RES),
        attrs,
        defStyleAttr);

    // Ensure we are still using the correctly themed context
    context = getContext();

    // Reads from the wrapped context, with DEFAULT_STYLE_RES as the fallback when neither attrs
    // nor defStyleAttr set a value.
    TypedArray attributes =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialCheckBox,
            defStyleAttr,
            DEFAULT_STYLE_RES);

    // An explicit buttonTint is applied only when present. Otherwise the tint stays null, and
    // onAttachedToWindow() may then apply theme colors.
    if (attributes.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(
          this,
          MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCheckBox_buttonTint));
    }
    useMaterialThemeColors =
        attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);

    // The TypedArray must not be used after recycle(), so every attribute is read above.
    attributes.recycle();
  }

  @NonNull
  private ColorStateList getMaterialThemeColorsTintList() {
    // Built once and cached, so theme colors are resolved on first use only.
    if (materialThemeColors == null) {
      // Generate the list of checkbox tints
      int[][] states = ENABLED_STATES;
      int[] colors = new int[states.length];

      int controlActivatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int controlHighlightColor = MaterialColors.getColor(this, R.attr.colorControlHighlight);
      int controlNormalColor = MaterialColors.getColor(this, R.attr.colorControlNormal);

      // Index i matches ENABLED_STATES row i. The last argument is 1 when enabled and checked,
      // 0.54 when enabled and unchecked, and 0.38 for both disabled rows.
      colors[0] = MaterialColors.layer(controlNormalColor, controlActivatedColor, 1f);
      colors[1] = MaterialColors.layer(controlNormalColor, controlHighlightColor, 0.54f);
      colors[2] = MaterialColors.layer(controlNormalColor, controlHighlightColor, 0.38f);
      colors[3] = MaterialColors.layer(controlNormalColor, controlHighlightColor, 0.38f);

      materialThemeColors = new ColorStateList(states, colors);
    }
    return materialThemeColors;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Theme colors never replace a tint that is already set, whether from XML or from code.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Sets whether the checkbox tints its button with the theme colors; when false the button tint
   * is cleared.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    // Passing false sets the tint to null, which also drops any explicit buttonTint.
    this.useMaterialThemeColors = useMaterialThemeColors;
    CompoundButtonCompat.setButtonTintList(
        this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

}

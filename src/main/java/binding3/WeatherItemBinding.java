/*
 * Binds a list-item layout: it inflates the layout or accepts an already inflated tree, looks up
 * twelve child views by id and exposes them as public final fields together with the
 * ConstraintLayout root. Both inflate overloads end in bind, which is also the entry point when
 * the view already exists. bind looks the ids up in a fixed order and throws on the first one not
 * found, so a layout that drops or renames an id fails at bind time rather than on later use.
 */
package binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class WeatherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView extraText;

  /**
   * Looked up in bind by the row_one id; it is a LinearLayout, not a Button.
   */
  @NonNull
  public final LinearLayout sourceUnitButton;

  @NonNull
  public final TextView labelText;

  /**
   * Looked up in bind by the row_two id.
   */
  @NonNull
  public final LinearLayout targetUnitButton;

  @NonNull
  public final TextView footerText;

  /**
   * Looked up in bind by the generic title id.
   */
  @NonNull
  public final TextView noteText;

  @NonNull
  public final EditText inputField;

  private WeatherItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull TextView valueText, @NonNull TextView extraText, @NonNull LinearLayout sourceUnitButton,
      @NonNull TextView labelText, @NonNull LinearLayout targetUnitButton, @NonNull TextView footerText,
      @NonNull TextView noteText, @NonNull EditText inputField) {
    this.root = root;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.extraText = extraText;
    this.sourceUnitButton = sourceUnitButton;
    this.labelText = labelText;
    this.targetUnitButton = targetUnitButton;
    this.footerText = footerText;
    this.noteText = noteText;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the inflater has no parent to generate
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root rather than the parent,
    // and attaching is done by hand below. attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(LayoutIds.weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root either way, so an attached item is checked for all twelve views too.
    return bind(root);
  }

  @NonNull
  public static WeatherItemBinding bind(@NonNull View rootView) {
    // Holds the id last looked up; after a break it is the missing id, which the code after the
    // block turns into a resource name.
    int id;
    // Every break leaves the labeled block, skipping the return and landing on the throw; a
    // binding is built only when all twelve lookups succeed.
    missingId: {
      id = ViewIds.icon_image;
      // findChildViewById searches the descendants of rootView for the id; null means no such
      // view.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = ViewIds.row_one;
      LinearLayout sourceUnitButton = ViewBindings.findChildViewById(rootView, id);
      if (sourceUnitButton == null) {
        break missingId;
      }

      id = ViewIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.row_two;
      LinearLayout targetUnitButton = ViewBindings.findChildViewById(rootView, id);
      if (targetUnitButton == null) {
        break missingId;
      }

      id = ViewIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new WeatherItemBinding((ConstraintLayout) rootView, iconImage, titleText, subtitleText,
          detailText, valueText, extraText, sourceUnitButton, labelText, targetUnitButton, footerText, noteText,
          inputField);
    }
    // getResourceName turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the seven text views of one warning list item, so callers read fields
 * instead of searching the tree again. The inflate overloads build the view tree and pass its root
 * to bind, which resolves every child by ID and builds the binding only when all seven are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class WarningItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView titleText;

  public final TextView levelText;

  public final TextView dateText;

  public final TextView tipText;

  public final TextView valueText;

  public final TextView unitText;

  public final TextView detailText;

  private WarningItemBinding(FrameLayout rootView, TextView titleText,
      TextView levelText, TextView dateText, TextView tipText,
      TextView valueText, TextView unitText, TextView detailText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.levelText = levelText;
    this.dateText = dateText;
    this.tipText = tipText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.detailText = detailText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WarningItemBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the parent is never used, so the view
    // is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  public static WarningItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; parent must
    // therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WarningItemBinding bind(View rootView) {
    // id is set before each lookup so that, after breaking out of the block, it still holds the
    // first ID that was not found, and the exception names that view.
    int id;
    missingId: {
      id = R.id.item_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.item_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.item_tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.item_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.item_unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.item_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws a ClassCastException even when
      // all children exist.
      return new WarningItemBinding((FrameLayout) rootView, titleText, levelText, dateText,
          tipText, valueText, unitText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

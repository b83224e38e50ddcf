/*
 * Wraps the mine entry layout and binds its four views into final fields. inflate optionally
 * attaches the root, then delegates to bind. bind looks up each ID among the root's descendants
 * and either builds the binding with all four or throws a NullPointerException naming the first ID
 * not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Binding for R.layout.activity_mine_entry: the current warnings as rows in warningList, emptyText when there are none.
 */
public final class MineEntryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * An ImageView here, so bind requires that class under this ID, and callers can set its drawable
   * without casting.
   */
  public final ImageView backButton;

  public final TextView titleText;

  public final TextView emptyText;

  /**
   * Typed LinearLayout, so callers can add and clear child rows with addView and removeAllViews
   * directly.
   */
  public final LinearLayout warningList;

  private MineEntryBinding(ConstraintLayout rootView, ImageView backButton, TextView titleText, TextView emptyText, LinearLayout warningList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.warningList = warningList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MineEntryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MineEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind needs. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MineEntryBinding bind(View rootView) {
    // id keeps the last ID looked up, so the exception names the first view not found.
    int id;
    // A failed lookup breaks to the throw after this block. id then holds the first missing ID,
    // because each later assignment to id is skipped.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.warningList;
      LinearLayout warningList = ViewBindings.findChildViewById(rootView, id);
      if (warningList == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new MineEntryBinding((ConstraintLayout) rootView, backButton, titleText, emptyText, warningList);
    }
    // For a tree lacking emptyText but holding backButton and titleText, id is R.id.emptyText and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

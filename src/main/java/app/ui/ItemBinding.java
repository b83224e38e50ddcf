/*
 * Binds the children of the item layout to typed fields. Both inflate paths inflate the layout
 * without attaching it, optionally add it to the parent, then pass the view to bind. bind looks up
 * twelve child views by id in a fixed order; all are required. If any lookup fails, bind throws a
 * NullPointerException naming the id of the first missing view; otherwise it casts the root to
 * ConstraintLayout and builds the binding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView actionText;

  public final EditText inputField;

  public final LinearLayout container;

  public final TextView badgeText;

  public final TextView detailText;

  public final TextView footerText;

  public final TextView hintText;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field of a built
   * binding is non-null.
   */
  private ItemBinding(ConstraintLayout rootView, ImageView icon, TextView actionText, EditText inputField, LinearLayout container, TextView badgeText, TextView detailText,
      TextView footerText, TextView hintText, TextView statusText, TextView subtitleText, TextView titleText, TextView valueText) {
      this.rootView = rootView;
      this.icon = icon;
      this.actionText = actionText;
      this.inputField = inputField;
      this.container = container;
      this.badgeText = badgeText;
      this.detailText = detailText;
      this.footerText = footerText;
      this.hintText = hintText;
      this.statusText = statusText;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
      this.valueText = valueText;
  }

  /**
   * id is reassigned before each lookup, so when a lookup returns null it still holds the id that
   * failed, and the message names that view. Later views are not checked.
   */
  public static ItemBinding bind(View view) {
      int id = ViewIds.icon;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(view, id);
      if (icon != null) {
         id = ViewIds.actionText;
         TextView actionText = (TextView)ViewBindings.findChildViewById(view, id);
         if (actionText != null) {
            id = ViewIds.inputField;
            EditText inputField = (EditText)ViewBindings.findChildViewById(view, id);
            if (inputField != null) {
               id = ViewIds.container;
               LinearLayout container = (LinearLayout)ViewBindings.findChildViewById(view, id);
               if (container != null) {
                  id = ViewIds.badgeText;
                  TextView badgeText = (TextView)ViewBindings.findChildViewById(view, id);
                  if (badgeText != null) {
                     id = ViewIds.detailText;
                     TextView detailText = (TextView)ViewBindings.findChildViewById(view, id);
                     if (detailText != null) {
                        id = ViewIds.footerText;
                        TextView footerText = (TextView)ViewBindings.findChildViewById(view, id);
                        if (footerText != null) {
                           id = ViewIds.hintText;
                           TextView hintText = (TextView)ViewBindings.findChildViewById(view, id);
                           if (hintText != null) {
                              id = ViewIds.statusText;
                              TextView statusText = (TextView)ViewBindings.findChildViewById(view, id);
                              if (statusText != null) {
                                 id = ViewIds.subtitleText;
                                 TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, id);
                                 if (subtitleText != null) {
                                    id = ViewIds.titleText;
                                    TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (titleText != null) {
                                       id = ViewIds.valueText;
                                       TextView valueText = (TextView)ViewBindings.findChildViewById(view, id);
                                       if (valueText != null) {
                                          // The root is cast here, so a root of any other view
                                          // type throws ClassCastException instead of binding.
                                          return new ItemBinding((ConstraintLayout)view, icon, actionText, inputField, container, badgeText, detailText, footerText, hintText, statusText, subtitleText, titleText, valueText);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The numeric id is turned into its resource name so the exception message is readable.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is never attached.
    return inflateWithParent(inflater, (ViewGroup)null, false);
  }

  public static ItemBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches the view; attaching is done by hand below. A true attachToParent
      // therefore needs a non-null parent, or addView fails.
      View view = inflater.inflate(LayoutIds.item, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      // bind runs after any attaching, so a missing child view throws while the view is already in
      // the parent.
      return bind(view);
  }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}

/*
 * Collects the form layout's root ConstraintLayout and its seven required children (two
 * ImageViews, one EditText and four TextViews) into one object. inflate builds the tree from
 * LayoutIds.form, adds it to the parent only when asked, and passes it to bind. bind resolves the
 * children by ID one after another and stops with an exception at the first missing one. The
 * public final fields then give direct access to the children.
 */
package ui.forms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

/**
 * FormBinding
 *
 * View binding for the form layout: two icons, an input field and several text views.
 */
public final class FormBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; its ConstraintLayout type matches the cast applied
     * to the bound view in bind.
     */
    private final ConstraintLayout root;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final EditText inputField;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView footerText;

    private FormBinding(ConstraintLayout root, ImageView leftIcon, ImageView rightIcon, TextView titleText, EditText inputField, TextView labelText, TextView hintText, TextView footerText) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.inputField = inputField;
        this.labelText = labelText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    public static FormBinding bind(View view) {
        // Each step stores its ID in id before searching, so on failure id identifies the view
        // that was not found. The lookup order therefore decides which missing view the exception
        // reports.
        int id = ViewIds.leftIcon;
        ImageView leftIcon = ViewBindings.findChildViewById(view, id);
        if (leftIcon != null) {
            id = ViewIds.iconImage;
            ImageView rightIcon = ViewBindings.findChildViewById(view, id);
            if (rightIcon != null) {
                id = ViewIds.formTitle;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = ViewIds.formInput;
                    EditText inputField = ViewBindings.findChildViewById(view, id);
                    if (inputField != null) {
                        id = ViewIds.formLabel;
                        TextView labelText = ViewBindings.findChildViewById(view, id);
                        if (labelText != null) {
                            id = ViewIds.infoText;
                            TextView hintText = ViewBindings.findChildViewById(view, id);
                            if (hintText != null) {
                                id = ViewIds.formFooter;
                                TextView footerText = ViewBindings.findChildViewById(view, id);
                                if (footerText != null) {
                                    // Reached only when every child was found; the cast throws
                                    // ClassCastException if the root is another view type.
                                    return new FormBinding((ConstraintLayout) view, leftIcon, rightIcon, titleText, inputField, labelText, hintText, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing numeric ID into its resource name so the message is readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still supplies
        // layout params; attaching happens separately via addView. A null parent with
        // attachToParent true throws NullPointerException there.
        View view = inflater.inflate(LayoutIds.form, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

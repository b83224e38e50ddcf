package ui.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

/**
 * ListItemBinding
 *
 * View binding for the list item layout: a LinearLayout root holding four text views.
 */
public final class ListItemBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView actionText;

    private ListItemBinding(LinearLayout root, TextView titleText, TextView subtitleText, TextView valueText, TextView actionText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
    }

    /**
     * Looks up the four text views in order and stops at the first one missing. `id` always holds
     * the ID last searched, so the exception names exactly the view that was not found.
     */
    public static ListItemBinding bind(View view) {
        int id = ViewIds.listTitle;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIds.listSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = ViewIds.listValue;
                TextView valueText = ViewBindings.findChildViewById(view, id);
                if (valueText != null) {
                    id = ViewIds.listAction;
                    TextView actionText = ViewBindings.findChildViewById(view, id);
                    if (actionText != null) {
                        // Casting the root throws ClassCastException if the layout root is not a
                        // LinearLayout.
                        return new ListItemBinding((LinearLayout) view, titleText, subtitleText, valueText, actionText);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached and adds the view by hand afterwards. `parent` must be non-null
     * when `attachToParent` is true.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.listItem, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

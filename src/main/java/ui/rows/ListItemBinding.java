/*
 * Holds the list item layout's LinearLayout root and its four required TextViews. inflate builds
 * the tree from LayoutIds.listItem, optionally adds it to the parent, and calls bind. bind finds
 * each TextView by ID in turn and throws NullPointerException naming the first ID it cannot find.
 */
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
    /**
     * Typed as LinearLayout to match the cast in bind; getRoot returns it.
     */
    private final LinearLayout root;
    public final TextView kilometerPerHourText;
    public final TextView knotText;
    public final TextView meterPerSecondText;
    public final TextView milePerHourText;

    private ListItemBinding(LinearLayout root, TextView kilometerPerHourText, TextView knotText, TextView meterPerSecondText, TextView milePerHourText) {
        this.root = root;
        this.kilometerPerHourText = kilometerPerHourText;
        this.knotText = knotText;
        this.meterPerSecondText = meterPerSecondText;
        this.milePerHourText = milePerHourText;
    }

    public static ListItemBinding bind(View view) {
        // id always holds the ID of the current lookup, so a failed check leaves it pointing at
        // the missing view for the message after the nested ifs.
        int id = ViewIds.listTitle;
        TextView kilometerPerHourText = ViewBindings.findChildViewById(view, id);
        if (kilometerPerHourText != null) {
            id = ViewIds.listSubtitle;
            TextView knotText = ViewBindings.findChildViewById(view, id);
            if (knotText != null) {
                id = ViewIds.listValue;
                TextView meterPerSecondText = ViewBindings.findChildViewById(view, id);
                if (meterPerSecondText != null) {
                    id = ViewIds.listAction;
                    TextView milePerHourText = ViewBindings.findChildViewById(view, id);
                    if (milePerHourText != null) {
                        // The cast fails with ClassCastException if the bound root is not a
                        // LinearLayout.
                        return new ListItemBinding((LinearLayout) view, kilometerPerHourText, knotText, meterPerSecondText, milePerHourText);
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

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that a non-null parent only lends layout params; addView
        // below attaches it. A null parent with attachToParent true throws there.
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

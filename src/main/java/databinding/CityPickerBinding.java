/*
 * Inflates the city picker layout and resolves its views into public fields when the binding is
 * constructed, so callers read them directly. getRoot hands back the inflated LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * View binding for the city picker: search box, locate button, city grid and history.
 */
public final class CityPickerBinding implements ViewBinding {
    private final LinearLayout root;
    public final View backButton;
    public final View locateButton;
    public final EditText searchInput;
    public final TextView sectionTitle;
    public final LinearLayout gridContainer;
    public final View historyTitle;
    public final LinearLayout historyContainer;

    /**
     * Each lookup calls findViewById on root, which searches root and all of its descendants. A
     * field holds whatever that call returns, which is null when the ID is not in the layout.
     */
    private CityPickerBinding(LinearLayout root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.locateButton = root.findViewById(R.id.locateButton);
        this.searchInput = root.findViewById(R.id.searchInput);
        this.sectionTitle = root.findViewById(R.id.sectionTitle);
        this.gridContainer = root.findViewById(R.id.gridContainer);
        this.historyTitle = root.findViewById(R.id.historyTitle);
        this.historyContainer = root.findViewById(R.id.historyContainer);
    }

    public static CityPickerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so layout_ attributes on the root are not resolved against one.
        // The cast requires the layout's top element to be a LinearLayout; any other class throws
        // ClassCastException.
        return new CityPickerBinding((LinearLayout) inflater.inflate(R.layout.activity_city_picker, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

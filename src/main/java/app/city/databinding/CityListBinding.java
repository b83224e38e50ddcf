/*
 * Wraps the city list layout, inflated without a parent and cast to LinearLayout, and keeps three
 * child views found once in the constructor.
 */
package app.city.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * View binding for the city management list: back and add buttons over the rows' container.
 */
public final class CityListBinding implements ViewBinding {
    private final LinearLayout root;
    public final View backButton;
    public final View addButton;
    public final LinearLayout cityContainer;

    /**
     * Uses findViewById with no check, so an ID absent from the layout leaves its field null
     * instead of throwing.
     */
    private CityListBinding(LinearLayout root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.addButton = root.findViewById(R.id.addButton);
        this.cityContainer = root.findViewById(R.id.cityContainer);
    }

    public static CityListBinding inflate(LayoutInflater inflater) {
        return new CityListBinding((LinearLayout) inflater.inflate(R.layout.activity_city_list, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

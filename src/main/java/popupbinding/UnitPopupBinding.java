/*
 * Wraps the temperature unit popup: inflate builds the layout with no parent, and the constructor
 * finds the three unit TextViews by ID.
 */
package popupbinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/** Views of R.layout.popup_temperature_unit, the temperature unit picker. */
public final class UnitPopupBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView celsiusText;
    public final TextView fahrenheitText;
    public final TextView kelvinText;

    private UnitPopupBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // These lookups are not checked, so a view the layout lacks leaves its field null.
        celsiusText = ViewBindings.findChildViewById(rootView, R.id.celsius_text);
        fahrenheitText = ViewBindings.findChildViewById(rootView, R.id.fahrenheit_text);
        kelvinText = ViewBindings.findChildViewById(rootView, R.id.kelvin_text);
    }

    public static UnitPopupBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no layout params, and the root's type must be LinearLayout
        // for the cast.
        return new UnitPopupBinding((LinearLayout) inflater.inflate(R.layout.popup_temperature_unit, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

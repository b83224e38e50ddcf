/*
 * Inflates the pressure unit popup layout and looks up its three text views among the root's
 * children in the constructor. Callers read the public fields and use getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/** Views of R.layout.popup_pressure_unit, the pressure unit picker. */
public final class PopupUnitBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView hectopascalText;
    public final TextView millimeterMercuryText;
    public final TextView inchMercuryText;

    /**
     * Lookups search only below rootView, and their results are stored as returned, so a field is
     * null when its ID is absent.
     */
    private PopupUnitBinding(LinearLayout rootView) {
        this.rootView = rootView;
        hectopascalText = ViewBindings.findChildViewById(rootView, R.id.hectopascal_text);
        millimeterMercuryText = ViewBindings.findChildViewById(rootView, R.id.millimeter_mercury_text);
        inchMercuryText = ViewBindings.findChildViewById(rootView, R.id.inch_mercury_text);
    }

    public static PopupUnitBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent. The cast requires the layout's top element to be a
        // LinearLayout.
        return new PopupUnitBinding((LinearLayout) inflater.inflate(R.layout.popup_pressure_unit, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Gives the wind speed converter screen typed fields for its buttons, unit pickers, speed input
 * and result texts. inflate builds activity_wind_speed_converter with no parent, and the private
 * constructor looks up each child once. No lookup is checked, so a view missing from the layout
 * leaves its field null until the owner touches it.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/** Views of R.layout.activity_wind_speed_converter. */
public final class ActivityWindSpeedConverterBinding implements ViewBinding {
    /**
     * inflate casts the inflated root to ConstraintLayout, so the layout must have one as its top
     * element.
     */
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final TextView convertButton;
    public final TextView clearButton;
    public final TextView copyButton;
    public final LinearLayout sourceUnitButton;
    public final LinearLayout targetUnitButton;
    /**
     * The only field whose ID differs from the temperature converter's. The other IDs are the same
     * R.id constants, and each lookup searches only under this binding's own root.
     */
    public final EditText speedInput;
    public final TextView sourceUnitText;
    public final TextView targetUnitText;
    public final TextView sourceResultText;
    public final TextView targetResultText;

    /**
     * Private, so inflate is the only way to build this binding. There is no bind method for a
     * view tree that is already inflated.
     */
    private ActivityWindSpeedConverterBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
        convertButton = ViewBindings.findChildViewById(rootView, R.id.convert_button);
        clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);
        copyButton = ViewBindings.findChildViewById(rootView, R.id.copy_button);
        sourceUnitButton = ViewBindings.findChildViewById(rootView, R.id.source_unit_button);
        targetUnitButton = ViewBindings.findChildViewById(rootView, R.id.target_unit_button);
        speedInput = ViewBindings.findChildViewById(rootView, R.id.speed_input);
        sourceUnitText = ViewBindings.findChildViewById(rootView, R.id.source_unit_text);
        targetUnitText = ViewBindings.findChildViewById(rootView, R.id.target_unit_text);
        sourceResultText = ViewBindings.findChildViewById(rootView, R.id.source_result_text);
        targetResultText = ViewBindings.findChildViewById(rootView, R.id.target_result_text);
    }

    /**
     * Only the no-parent form exists, so the root gets no container layout params and the caller
     * attaches it itself.
     */
    public static ActivityWindSpeedConverterBinding inflate(LayoutInflater inflater) {
        return new ActivityWindSpeedConverterBinding(
                (ConstraintLayout) inflater.inflate(R.layout.activity_wind_speed_converter, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

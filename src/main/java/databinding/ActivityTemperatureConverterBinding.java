/*
 * Gives the temperature converter screen typed fields for its buttons, unit pickers, input and
 * result texts. inflate builds activity_temperature_converter with no parent, and the private
 * constructor looks up each child once. No lookup is checked, unlike the bindings that go through
 * bind. A view absent from the layout leaves its field null, and the failure shows only when the
 * owner first uses that field.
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

/** Views of R.layout.activity_temperature_converter. */
public final class ActivityTemperatureConverterBinding implements ViewBinding {
    /**
     * inflate casts the inflated root, so the layout's top element must be a ConstraintLayout or
     * inflate throws ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final TextView convertButton;
    public final TextView clearButton;
    public final TextView copyButton;
    /**
     * These two pickers are typed LinearLayout, so the layout must use that type under these IDs
     * or the assignment in the constructor fails its cast.
     */
    public final LinearLayout sourceUnitButton;
    public final LinearLayout targetUnitButton;
    public final EditText inputEditText;
    public final TextView sourceUnitText;
    public final TextView targetUnitText;
    public final TextView sourceResultText;
    public final TextView targetResultText;

    /**
     * Private, so inflate is the only way to build this binding. There is no bind method for a
     * view tree that is already inflated.
     */
    private ActivityTemperatureConverterBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
        convertButton = ViewBindings.findChildViewById(rootView, R.id.convert_button);
        clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);
        copyButton = ViewBindings.findChildViewById(rootView, R.id.copy_button);
        sourceUnitButton = ViewBindings.findChildViewById(rootView, R.id.source_unit_button);
        targetUnitButton = ViewBindings.findChildViewById(rootView, R.id.target_unit_button);
        inputEditText = ViewBindings.findChildViewById(rootView, R.id.input_edit_text);
        sourceUnitText = ViewBindings.findChildViewById(rootView, R.id.source_unit_text);
        targetUnitText = ViewBindings.findChildViewById(rootView, R.id.target_unit_text);
        sourceResultText = ViewBindings.findChildViewById(rootView, R.id.source_result_text);
        targetResultText = ViewBindings.findChildViewById(rootView, R.id.target_result_text);
    }

    /**
     * Only the no-parent form exists, so the caller attaches the root itself, for example through
     * setContentView(getRoot()).
     */
    public static ActivityTemperatureConverterBinding inflate(LayoutInflater inflater) {
        return new ActivityTemperatureConverterBinding(
                (ConstraintLayout) inflater.inflate(R.layout.activity_temperature_converter, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

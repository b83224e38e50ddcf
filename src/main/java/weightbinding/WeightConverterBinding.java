/*
 * A view binding for the weight-converter screen. inflate() builds the layout, and the private
 * constructor looks up each child view by id once and keeps it in a public field for the screen to
 * use.
 */
package weightbinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/** Views of R.layout.activity_weight_converter. */
public final class WeightConverterBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final TextView convertButton;
    public final EditText weightInput;
    public final TextView jinText;
    public final TextView poundText;

    private WeightConverterBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // ViewBindings.findChildViewById searches only below rootView. If the layout lacks an id,
        // the field is null instead of the call failing.
        backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
        convertButton = ViewBindings.findChildViewById(rootView, R.id.convert_button);
        weightInput = ViewBindings.findChildViewById(rootView, R.id.weight_input);
        jinText = ViewBindings.findChildViewById(rootView, R.id.jin_text);
        poundText = ViewBindings.findChildViewById(rootView, R.id.pound_text);
    }

    public static WeightConverterBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The root must be a ConstraintLayout or
        // the cast throws.
        return new WeightConverterBinding(
                (ConstraintLayout) inflater.inflate(R.layout.activity_weight_converter, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * View binding for the ac_dewpoint layout. inflate builds the view tree without attaching it, and
 * bind then looks up each required child by ID and passes all of them to the private constructor.
 * The first child that is not found stops the lookup, and bind throws a NullPointerException
 * naming that ID, so callers get either a binding with every field filled or no binding. The
 * activity reaches the inputs, buttons and result views through the public final fields.
 */
package ui.dewpoint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class DewPointLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView calculateButton;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView dewPointView;

  @NonNull
  public final EditText humidityInput;

  @NonNull
  public final EditText temperatureInput;

  @NonNull
  public final TextView tempHumidityView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private DewPointLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView calculateButton, @NonNull TextView clearButton,
      @NonNull TextView copyButton, @NonNull TextView dewPointView,
      @NonNull EditText humidityInput, @NonNull EditText temperatureInput,
      @NonNull TextView tempHumidityView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.calculateButton = calculateButton;
    this.clearButton = clearButton;
    this.copyButton = copyButton;
    this.dewPointView = dewPointView;
    this.humidityInput = humidityInput;
    this.temperatureInput = temperatureInput;
    this.tempHumidityView = tempHumidityView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DewPointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attachment, as the activity's createBinding
    // does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DewPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterwards, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_dewpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DewPointLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so the code after the block can name whichever lookup
    // failed.
    int id;
    // Each break leaves this labelled block early; reaching the return means all nine children
    // were found.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.calculate_button;
      TextView calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.dew_point_view;
      TextView dewPointView = ViewBindings.findChildViewById(rootView, id);
      if (dewPointView == null) {
        break missingId;
      }

      id = R.id.humidity_input;
      EditText humidityInput = ViewBindings.findChildViewById(rootView, id);
      if (humidityInput == null) {
        break missingId;
      }

      id = R.id.temperature_input;
      EditText temperatureInput = ViewBindings.findChildViewById(rootView, id);
      if (temperatureInput == null) {
        break missingId;
      }

      id = R.id.temp_humidity_view;
      TextView tempHumidityView = ViewBindings.findChildViewById(rootView, id);
      if (tempHumidityView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new DewPointLayoutBinding((ConstraintLayout) rootView, backButton, calculateButton,
          clearButton, copyButton, dewPointView, humidityInput, temperatureInput, tempHumidityView,
          titleView);
    }
    // Turns the numeric ID into its resource name for the message, for example a name ending in
    // back_button when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

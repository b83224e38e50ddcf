/*
 * Gives typed access to one record card from R.layout.item_record_card. Both inflate overloads end
 * in bind, which finds five TextViews and two plain View buttons by ID in order. It builds an
 * instance only when all seven exist. The first missing ID is reported in a NullPointerException,
 * and the root must be a LinearLayout.
 */
package q7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Binding for R.layout.item_record_card, one saved record on the records overview.
 */
public final class RecordCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dateText;

  public final TextView weatherText;

  public final TextView tempFeelText;

  public final TextView humidityFeelText;

  public final TextView laundryFishingText;

  /**
   * The buttons are held as plain View, so only View methods such as setOnClickListener are
   * available without a cast.
   */
  public final View detailButton;

  public final View deleteButton;

  /**
   * Private: only bind creates instances, after all seven null checks pass.
   */
  private RecordCardBinding(LinearLayout rootView, TextView dateText, TextView weatherText, TextView tempFeelText, TextView humidityFeelText, TextView laundryFishingText, View detailButton, View deleteButton) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.weatherText = weatherText;
    this.tempFeelText = tempFeelText;
    this.humidityFeelText = humidityFeelText;
    this.laundryFishingText = laundryFishingText;
    this.detailButton = detailButton;
    this.deleteButton = deleteButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecordCardBinding inflate(LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  public static RecordCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always gets the layout's own root. With attachToParent
    // true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_record_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordCardBinding bind(View rootView) {
    // id keeps the last ID looked up, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.weatherText;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      id = R.id.tempFeelText;
      TextView tempFeelText = ViewBindings.findChildViewById(rootView, id);
      if (tempFeelText == null) {
        break missingId;
      }

      id = R.id.humidityFeelText;
      TextView humidityFeelText = ViewBindings.findChildViewById(rootView, id);
      if (humidityFeelText == null) {
        break missingId;
      }

      id = R.id.laundryFishingText;
      TextView laundryFishingText = ViewBindings.findChildViewById(rootView, id);
      if (laundryFishingText == null) {
        break missingId;
      }

      id = R.id.detailButton;
      View detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      View deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new RecordCardBinding((LinearLayout) rootView, dateText, weatherText, tempFeelText, humidityFeelText, laundryFishingText, detailButton, deleteButton);
    }
    // For example, if tempFeelText is absent, id still holds R.id.tempFeelText, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

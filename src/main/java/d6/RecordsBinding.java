/*
 * Gives the records screen typed access to its views. inflate builds the activity_records layout
 * and hands its root to bind. bind looks up every required child by ID in a fixed order and either
 * returns a binding that holds them all or throws. The four record cards are wrapped in
 * RecordCardBinding objects, so each card's inner views are reached through its own binding. The
 * private constructor sets every field once, so a binding stays tied to the one view tree it was
 * built from.
 */
package d6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import app.chart2.BarChartView;
import app.chart4.TemperatureChartView;
import q7.RecordCardBinding;
import widget.chart.line.LineChartView;

/**
 * Binding for R.layout.activity_records, the records overview.
 */
public final class RecordsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout's top element must be one.
   */
  private final ConstraintLayout rootView;

  public final View backButton;

  public final View moreButton;

  public final TextView titleText;

  public final TextView comfortableCount;

  public final TextView uncomfortableCount;

  public final TextView suitableCount;

  public final TextView normalCount;

  public final TextView summaryText;

  public final TemperatureChartView tempChart;

  public final LineChartView comfortTrendChart;

  public final BarChartView barChart;

  /**
   * recordCard1 to recordCard4 are bindings, not views. Each is built over the view found under
   * the matching recordCard ID.
   */
  public final RecordCardBinding recordCard1;

  public final RecordCardBinding recordCard2;

  public final RecordCardBinding recordCard3;

  public final RecordCardBinding recordCard4;

  private RecordsBinding(ConstraintLayout rootView, View backButton, View moreButton, TextView titleText, TextView comfortableCount, TextView uncomfortableCount, TextView suitableCount, TextView normalCount, TextView summaryText, TemperatureChartView tempChart, LineChartView comfortTrendChart, BarChartView barChart, RecordCardBinding recordCard1, RecordCardBinding recordCard2, RecordCardBinding recordCard3, RecordCardBinding recordCard4) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.titleText = titleText;
    this.comfortableCount = comfortableCount;
    this.uncomfortableCount = uncomfortableCount;
    this.suitableCount = suitableCount;
    this.normalCount = normalCount;
    this.summaryText = summaryText;
    this.tempChart = tempChart;
    this.comfortTrendChart = comfortTrendChart;
    this.barChart = barChart;
    this.recordCard1 = recordCard1;
    this.recordCard2 = recordCard2;
    this.recordCard3 = recordCard3;
    this.recordCard4 = recordCard4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. The caller then
   * places it itself, for example with setContentView(getRoot()).
   */
  public static RecordsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params that suit that container. Because
   * attachToRoot is always false, the layout's own root comes back and is added by hand. parent
   * must not be null when attachToParent is true, or addView throws.
   */
  public static RecordsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first ID it cannot find, so only one missing view is reported even when several
   * are absent.
   */
  public static RecordsBinding bind(View rootView) {
    // id keeps the last ID looked up, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      View moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.comfortableCount;
      TextView comfortableCount = ViewBindings.findChildViewById(rootView, id);
      if (comfortableCount == null) {
        break missingId;
      }

      id = R.id.uncomfortableCount;
      TextView uncomfortableCount = ViewBindings.findChildViewById(rootView, id);
      if (uncomfortableCount == null) {
        break missingId;
      }

      id = R.id.suitableCount;
      TextView suitableCount = ViewBindings.findChildViewById(rootView, id);
      if (suitableCount == null) {
        break missingId;
      }

      id = R.id.normalCount;
      TextView normalCount = ViewBindings.findChildViewById(rootView, id);
      if (normalCount == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tempChart;
      TemperatureChartView tempChart = ViewBindings.findChildViewById(rootView, id);
      if (tempChart == null) {
        break missingId;
      }

      id = R.id.comfortTrendChart;
      LineChartView comfortTrendChart = ViewBindings.findChildViewById(rootView, id);
      if (comfortTrendChart == null) {
        break missingId;
      }

      id = R.id.barChart;
      BarChartView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // The card is found as a plain View and only then wrapped. A missing card therefore fails
      // here with its own ID, before RecordCardBinding.bind is ever called.
      id = R.id.recordCard1;
      View recordCard1View = ViewBindings.findChildViewById(rootView, id);
      if (recordCard1View == null) {
        break missingId;
      }
      RecordCardBinding recordCard1 = RecordCardBinding.bind(recordCard1View);

      id = R.id.recordCard2;
      View recordCard2View = ViewBindings.findChildViewById(rootView, id);
      if (recordCard2View == null) {
        break missingId;
      }
      RecordCardBinding recordCard2 = RecordCardBinding.bind(recordCard2View);

      id = R.id.recordCard3;
      View recordCard3View = ViewBindings.findChildViewById(rootView, id);
      if (recordCard3View == null) {
        break missingId;
      }
      RecordCardBinding recordCard3 = RecordCardBinding.bind(recordCard3View);

      id = R.id.recordCard4;
      View recordCard4View = ViewBindings.findChildViewById(rootView, id);
      if (recordCard4View == null) {
        break missingId;
      }
      RecordCardBinding recordCard4 = RecordCardBinding.bind(recordCard4View);

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, for example
      // when bind is given the root of a different layout.
      return new RecordsBinding((ConstraintLayout) rootView, backButton, moreButton, titleText, comfortableCount, uncomfortableCount, suitableCount, normalCount, summaryText, tempChart, comfortTrendChart, barChart, recordCard1, recordCard2, recordCard3, recordCard4);
    }
    // Control reaches this line only through a break. At that point id still holds the ID whose
    // lookup returned null. getResourceName turns that ID into a name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

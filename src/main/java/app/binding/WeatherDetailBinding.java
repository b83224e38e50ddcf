/*
 * Holds typed references to every view of the score details screen, each found once by ID. Callers
 * get an instance from inflate, which builds the layout and hands its root to bind, or they call
 * bind on a root they already have. bind looks up each ID in a fixed order and passes the found
 * views to the private constructor. The first ID with no view ends the lookup with a
 * NullPointerException naming it, so an instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Binding for R.layout.activity_weather_detail, the score details screen.
 */
public final class WeatherDetailBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object bind was given, only typed
   * as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Kept as plain View, so the layout may use any view class for the back control without breaking
   * the lookup.
   */
  public final View detailBackButton;

  /**
   * The four tab labels; bind looks them up in declaration order, and that order decides which
   * missing tab ID the error reports.
   */
  public final TextView detailTabLaundry;

  public final TextView detailTabFishing;

  public final TextView detailTabRunning;

  public final TextView detailTabGarden;

  /**
   * Header of the selected card: icon, title, subtitle, total score and the texts under it. Only
   * references are held here; nothing in this class sets their content.
   */
  public final ImageView detailIconImage;

  public final TextView detailTitleText;

  public final TextView detailSubtitleText;

  public final TextView detailTotalScoreText;

  public final TextView detailSuitabilityText;

  public final TextView detailFuseText;

  public final TextView detailUpdateText;

  /**
   * First of four factor rows, each with six TextViews for name, weight, score, current value,
   * mark and description; they match one for one the six strings of ScoreFactor. The number of
   * rows is fixed at four by these fields and the constructor.
   */
  public final TextView detailFirstNameText;

  public final TextView detailFirstWeightText;

  public final TextView detailFirstScoreText;

  public final TextView detailFirstCurrentText;

  public final TextView detailFirstMarkText;

  public final TextView detailFirstDescText;

  public final TextView detailSecondNameText;

  public final TextView detailSecondWeightText;

  public final TextView detailSecondScoreText;

  public final TextView detailSecondCurrentText;

  public final TextView detailSecondMarkText;

  public final TextView detailSecondDescText;

  public final TextView detailThirdNameText;

  public final TextView detailThirdWeightText;

  public final TextView detailThirdScoreText;

  public final TextView detailThirdCurrentText;

  public final TextView detailThirdMarkText;

  public final TextView detailThirdDescText;

  public final TextView detailFourthNameText;

  public final TextView detailFourthWeightText;

  public final TextView detailFourthScoreText;

  public final TextView detailFourthCurrentText;

  public final TextView detailFourthMarkText;

  public final TextView detailFourthDescText;

  /**
   * Weight legend of four name and bar pairs. Bars are plain Views, so any view class in the
   * layout satisfies them.
   */
  public final TextView weightNameFirst;

  public final View weightBarFirst;

  public final TextView weightNameSecond;

  public final View weightBarSecond;

  public final TextView weightNameThird;

  public final View weightBarThird;

  public final TextView weightNameFourth;

  public final View weightBarFourth;

  /**
   * Private: only bind calls it, after every lookup has returned non-null, so each field is set to
   * a found view and none is left null.
   */
  private WeatherDetailBinding(ConstraintLayout rootView, View detailBackButton, TextView detailTabLaundry, TextView detailTabFishing, TextView detailTabRunning, TextView detailTabGarden, ImageView detailIconImage, TextView detailTitleText, TextView detailSubtitleText, TextView detailTotalScoreText, TextView detailSuitabilityText, TextView detailFuseText, TextView detailUpdateText, TextView detailFirstNameText, TextView detailFirstWeightText, TextView detailFirstScoreText, TextView detailFirstCurrentText, TextView detailFirstMarkText, TextView detailFirstDescText, TextView detailSecondNameText, TextView detailSecondWeightText, TextView detailSecondScoreText, TextView detailSecondCurrentText, TextView detailSecondMarkText, TextView detailSecondDescText, TextView detailThirdNameText, TextView detailThirdWeightText, TextView detailThirdScoreText, TextView detailThirdCurrentText, TextView detailThirdMarkText, TextView detailThirdDescText, TextView detailFourthNameText, TextView detailFourthWeightText, TextView detailFourthScoreText, TextView detailFourthCurrentText, TextView detailFourthMarkText, TextView detailFourthDescText, TextView weightNameFirst, View weightBarFirst, TextView weightNameSecond, View weightBarSecond, TextView weightNameThird, View weightBarThird, TextView weightNameFourth, View weightBarFourth) {
    this.rootView = rootView;
    this.detailBackButton = detailBackButton;
    this.detailTabLaundry = detailTabLaundry;
    this.detailTabFishing = detailTabFishing;
    this.detailTabRunning = detailTabRunning;
    this.detailTabGarden = detailTabGarden;
    this.detailIconImage = detailIconImage;
    this.detailTitleText = detailTitleText;
    this.detailSubtitleText = detailSubtitleText;
    this.detailTotalScoreText = detailTotalScoreText;
    this.detailSuitabilityText = detailSuitabilityText;
    this.detailFuseText = detailFuseText;
    this.detailUpdateText = detailUpdateText;
    this.detailFirstNameText = detailFirstNameText;
    this.detailFirstWeightText = detailFirstWeightText;
    this.detailFirstScoreText = detailFirstScoreText;
    this.detailFirstCurrentText = detailFirstCurrentText;
    this.detailFirstMarkText = detailFirstMarkText;
    this.detailFirstDescText = detailFirstDescText;
    this.detailSecondNameText = detailSecondNameText;
    this.detailSecondWeightText = detailSecondWeightText;
    this.detailSecondScoreText = detailSecondScoreText;
    this.detailSecondCurrentText = detailSecondCurrentText;
    this.detailSecondMarkText = detailSecondMarkText;
    this.detailSecondDescText = detailSecondDescText;
    this.detailThirdNameText = detailThirdNameText;
    this.detailThirdWeightText = detailThirdWeightText;
    this.detailThirdScoreText = detailThirdScoreText;
    this.detailThirdCurrentText = detailThirdCurrentText;
    this.detailThirdMarkText = detailThirdMarkText;
    this.detailThirdDescText = detailThirdDescText;
    this.detailFourthNameText = detailFourthNameText;
    this.detailFourthWeightText = detailFourthWeightText;
    this.detailFourthScoreText = detailFourthScoreText;
    this.detailFourthCurrentText = detailFourthCurrentText;
    this.detailFourthMarkText = detailFourthMarkText;
    this.detailFourthDescText = detailFourthDescText;
    this.weightNameFirst = weightNameFirst;
    this.weightBarFirst = weightBarFirst;
    this.weightNameSecond = weightNameSecond;
    this.weightBarSecond = weightBarSecond;
    this.weightNameThird = weightNameThird;
    this.weightBarThird = weightBarThird;
    this.weightNameFourth = weightNameFourth;
    this.weightBarFourth = weightBarFourth;
  }

  /**
   * Returns the root that was passed to bind; unless attachToParent was true, the caller places it
   * in a window or parent itself.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no parent to resolve against,
   * and the caller is the one who places the returned root.
   */
  public static WeatherDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; it may be
   * null otherwise.
   */
  public static WeatherDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, using parent only to build the root's layout params, then
    // attaches by hand below; this way bind gets the layout root itself, not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_weather_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a missing view still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any root with these IDs below it, such as one inflated elsewhere; nothing is cached,
   * so each call repeats all forty-four lookups.
   */
  public static WeatherDetailBinding bind(View rootView) {
    // id keeps the last ID looked up, so the exception names the first view not found.
    int id;
    missingId: {
      // Back control first: its ID is the one reported when the whole layout is wrong and every
      // lookup would fail.
      id = R.id.detailBackButton;
      View detailBackButton = ViewBindings.findChildViewById(rootView, id);
      if (detailBackButton == null) {
        break missingId;
      }

      // Tabs follow in field order, so with several tabs missing only the first of them,
      // detailTabLaundry, would be named.
      id = R.id.detailTabLaundry;
      TextView detailTabLaundry = ViewBindings.findChildViewById(rootView, id);
      if (detailTabLaundry == null) {
        break missingId;
      }

      id = R.id.detailTabFishing;
      TextView detailTabFishing = ViewBindings.findChildViewById(rootView, id);
      if (detailTabFishing == null) {
        break missingId;
      }

      id = R.id.detailTabRunning;
      TextView detailTabRunning = ViewBindings.findChildViewById(rootView, id);
      if (detailTabRunning == null) {
        break missingId;
      }

      id = R.id.detailTabGarden;
      TextView detailTabGarden = ViewBindings.findChildViewById(rootView, id);
      if (detailTabGarden == null) {
        break missingId;
      }

      // findChildViewById's generic return takes the variable's type, so a view of the wrong class
      // fails here with ClassCastException rather than taking the missing-view path.
      id = R.id.detailIconImage;
      ImageView detailIconImage = ViewBindings.findChildViewById(rootView, id);
      if (detailIconImage == null) {
        break missingId;
      }

      id = R.id.detailTitleText;
      TextView detailTitleText = ViewBindings.findChildViewById(rootView, id);
      if (detailTitleText == null) {
        break missingId;
      }

      id = R.id.detailSubtitleText;
      TextView detailSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitleText == null) {
        break missingId;
      }

      id = R.id.detailTotalScoreText;
      TextView detailTotalScoreText = ViewBindings.findChildViewById(rootView, id);
      if (detailTotalScoreText == null) {
        break missingId;
      }

      id = R.id.detailSuitabilityText;
      TextView detailSuitabilityText = ViewBindings.findChildViewById(rootView, id);
      if (detailSuitabilityText == null) {
        break missingId;
      }

      // Worked case: if detailFuseText and detailUpdateText were both absent, the break here
      // leaves id on detailFuseText and detailUpdateText is never looked up.
      id = R.id.detailFuseText;
      TextView detailFuseText = ViewBindings.findChildViewById(rootView, id);
      if (detailFuseText == null) {
        break missingId;
      }

      id = R.id.detailUpdateText;
      TextView detailUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (detailUpdateText == null) {
        break missingId;
      }

      // Rows are checked one after another, and within a row in the order name, weight, score,
      // current, mark, description, matching the constructor's parameter order.
      id = R.id.detailFirstNameText;
      TextView detailFirstNameText = ViewBindings.findChildViewById(rootView, id);
      if (detailFirstNameText == null) {
        break missingId;
      }

      id = R.id.detailFirstWeightText;
      TextView detailFirstWeightText = ViewBindings.findChildViewById(rootView, id);
      if (detailFirstWeightText == null) {
        break missingId;
      }

      id = R.id.detailFirstScoreText;
      TextView detailFirstScoreText = ViewBindings.findChildViewById(rootView, id);
      if (detailFirstScoreText == null) {
        break missingId;
      }

      id = R.id.detailFirstCurrentText;
      TextView detailFirstCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (detailFirstCurrentText == null) {
        break missingId;
      }

      id = R.id.detailFirstMarkText;
      TextView detailFirstMarkText = ViewBindings.findChildViewById(rootView, id);
      if (detailFirstMarkText == null) {
        break missingId;
      }

      id = R.id.detailFirstDescText;
      TextView detailFirstDescText = ViewBindings.findChildViewById(rootView, id);
      if (detailFirstDescText == null) {
        break missingId;
      }

      id = R.id.detailSecondNameText;
      TextView detailSecondNameText = ViewBindings.findChildViewById(rootView, id);
      if (detailSecondNameText == null) {
        break missingId;
      }

      id = R.id.detailSecondWeightText;
      TextView detailSecondWeightText = ViewBindings.findChildViewById(rootView, id);
      if (detailSecondWeightText == null) {
        break missingId;
      }

      id = R.id.detailSecondScoreText;
      TextView detailSecondScoreText = ViewBindings.findChildViewById(rootView, id);
      if (detailSecondScoreText == null) {
        break missingId;
      }

      id = R.id.detailSecondCurrentText;
      TextView detailSecondCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (detailSecondCurrentText == null) {
        break missingId;
      }

      id = R.id.detailSecondMarkText;
      TextView detailSecondMarkText = ViewBindings.findChildViewById(rootView, id);
      if (detailSecondMarkText == null) {
        break missingId;
      }

      id = R.id.detailSecondDescText;
      TextView detailSecondDescText = ViewBindings.findChildViewById(rootView, id);
      if (detailSecondDescText == null) {
        break missingId;
      }

      // Third row; each row's six views are separate fields rather than an array, so code that
      // fills rows must name each one.
      id = R.id.detailThirdNameText;
      TextView detailThirdNameText = ViewBindings.findChildViewById(rootView, id);
      if (detailThirdNameText == null) {
        break missingId;
      }

      id = R.id.detailThirdWeightText;
      TextView detailThirdWeightText = ViewBindings.findChildViewById(rootView, id);
      if (detailThirdWeightText == null) {
        break missingId;
      }

      id = R.id.detailThirdScoreText;
      TextView detailThirdScoreText = ViewBindings.findChildViewById(rootView, id);
      if (detailThirdScoreText == null) {
        break missingId;
      }

      id = R.id.detailThirdCurrentText;
      TextView detailThirdCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (detailThirdCurrentText == null) {
        break missingId;
      }

      id = R.id.detailThirdMarkText;
      TextView detailThirdMarkText = ViewBindings.findChildViewById(rootView, id);
      if (detailThirdMarkText == null) {
        break missingId;
      }

      id = R.id.detailThirdDescText;
      TextView detailThirdDescText = ViewBindings.findChildViewById(rootView, id);
      if (detailThirdDescText == null) {
        break missingId;
      }

      // A layout with only three rows passes every check up to here and stops at
      // detailFourthNameText.
      id = R.id.detailFourthNameText;
      TextView detailFourthNameText = ViewBindings.findChildViewById(rootView, id);
      if (detailFourthNameText == null) {
        break missingId;
      }

      id = R.id.detailFourthWeightText;
      TextView detailFourthWeightText = ViewBindings.findChildViewById(rootView, id);
      if (detailFourthWeightText == null) {
        break missingId;
      }

      id = R.id.detailFourthScoreText;
      TextView detailFourthScoreText = ViewBindings.findChildViewById(rootView, id);
      if (detailFourthScoreText == null) {
        break missingId;
      }

      id = R.id.detailFourthCurrentText;
      TextView detailFourthCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (detailFourthCurrentText == null) {
        break missingId;
      }

      id = R.id.detailFourthMarkText;
      TextView detailFourthMarkText = ViewBindings.findChildViewById(rootView, id);
      if (detailFourthMarkText == null) {
        break missingId;
      }

      id = R.id.detailFourthDescText;
      TextView detailFourthDescText = ViewBindings.findChildViewById(rootView, id);
      if (detailFourthDescText == null) {
        break missingId;
      }

      // Legend lookups alternate name then bar for each position, so a missing first bar is
      // reported before any second-position view is checked.
      id = R.id.weightNameFirst;
      TextView weightNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (weightNameFirst == null) {
        break missingId;
      }

      id = R.id.weightBarFirst;
      View weightBarFirst = ViewBindings.findChildViewById(rootView, id);
      if (weightBarFirst == null) {
        break missingId;
      }

      id = R.id.weightNameSecond;
      TextView weightNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (weightNameSecond == null) {
        break missingId;
      }

      id = R.id.weightBarSecond;
      View weightBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (weightBarSecond == null) {
        break missingId;
      }

      id = R.id.weightNameThird;
      TextView weightNameThird = ViewBindings.findChildViewById(rootView, id);
      if (weightNameThird == null) {
        break missingId;
      }

      id = R.id.weightBarThird;
      View weightBarThird = ViewBindings.findChildViewById(rootView, id);
      if (weightBarThird == null) {
        break missingId;
      }

      id = R.id.weightNameFourth;
      TextView weightNameFourth = ViewBindings.findChildViewById(rootView, id);
      if (weightNameFourth == null) {
        break missingId;
      }

      // Last check; passing it means all forty-four views were found.
      id = R.id.weightBarFourth;
      View weightBarFourth = ViewBindings.findChildViewById(rootView, id);
      if (weightBarFourth == null) {
        break missingId;
      }

      // Reached only with every local non-null; rootView is cast only here, so a root that is not
      // a ConstraintLayout throws ClassCastException after all lookups have succeeded.
      return new WeatherDetailBinding((ConstraintLayout) rootView, detailBackButton, detailTabLaundry, detailTabFishing, detailTabRunning, detailTabGarden, detailIconImage, detailTitleText, detailSubtitleText, detailTotalScoreText, detailSuitabilityText, detailFuseText, detailUpdateText, detailFirstNameText, detailFirstWeightText, detailFirstScoreText, detailFirstCurrentText, detailFirstMarkText, detailFirstDescText, detailSecondNameText, detailSecondWeightText, detailSecondScoreText, detailSecondCurrentText, detailSecondMarkText, detailSecondDescText, detailThirdNameText, detailThirdWeightText, detailThirdScoreText, detailThirdCurrentText, detailThirdMarkText, detailThirdDescText, detailFourthNameText, detailFourthWeightText, detailFourthScoreText, detailFourthCurrentText, detailFourthMarkText, detailFourthDescText, weightNameFirst, weightBarFirst, weightNameSecond, weightBarSecond, weightNameThird, weightBarThird, weightNameFourth, weightBarFourth);
    }
    // Turns the int ID into its full resource name, in the form "<package>:id/detailFuseText", so
    // the message is readable; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the one type thrown for any missing view, and the caller gets no
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the constitution test layout and resolves every view it exposes into final fields in a
 * single pass. inflate always inflates without attaching, optionally adds the root to a parent,
 * then hands the root to bind. bind looks up each ID among the root's descendants in a fixed order
 * and, only when all are found, passes them positionally to the private constructor. The first
 * missing ID ends the pass with a NullPointerException naming it, so an instance never exists with
 * a null field. The binding holds no state beyond these references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Binding for R.layout.activity_constitution_test: intro, question, loading and result pages in one layout.
 */
public final class ConstitutionTestBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the given root to ConstraintLayout, and
   * only after every lookup has succeeded.
   */
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget class under this ID. Callers get only View
   * methods, such as click listeners and visibility, without a cast. The same holds for the other
   * View-typed fields below.
   */
  public final View backButton;

  public final View startButton;

  public final View retestText;

  public final View retestLink;

  public final View retestButton;

  public final View useResultButton;

  /**
   * prevButton and nextButton are TextView, unlike the View-typed buttons above, so callers can
   * set their text directly. bind's assignment requires a TextView or a subclass under these IDs,
   * otherwise it throws ClassCastException.
   */
  public final TextView prevButton;

  public final TextView nextButton;

  /**
   * introLayout, bottomBar and loadingLayout are plain Views. Only View-level calls such as
   * setVisibility are available on them without a cast.
   */
  public final View introLayout;

  public final View bottomBar;

  public final View loadingLayout;

  public final TextView pageTitle;

  /**
   * Both containers are ScrollView, so callers can scroll them, for example with scrollTo or
   * fullScroll, without casting.
   */
  public final ScrollView questionScroll;

  public final ScrollView resultScroll;

  public final TextView questionIndexText;

  public final TextView bottomIndexText;

  public final TextView questionTotalText;

  public final TextView questionText;

  public final TextView progressDots;

  /**
   * A ProgressBar, so setMax and setProgress are available directly. The layout must declare a
   * ProgressBar or a subclass under this ID.
   */
  public final ProgressBar questionProgress;

  /**
   * The option views form four sets of five, suffixed 0 to 4: rows, circles, titles and subs. bind
   * looks them up one set at a time (all rows, then all circles, and so on). If optionTitle1 and
   * optionRow3 are both absent, the error names optionRow3 because rows are checked first.
   */
  public final LinearLayout optionRow0;

  public final LinearLayout optionRow1;

  public final LinearLayout optionRow2;

  public final LinearLayout optionRow3;

  public final LinearLayout optionRow4;

  public final TextView optionCircle0;

  public final TextView optionCircle1;

  public final TextView optionCircle2;

  public final TextView optionCircle3;

  public final TextView optionCircle4;

  public final TextView optionTitle0;

  public final TextView optionTitle1;

  public final TextView optionTitle2;

  public final TextView optionTitle3;

  public final TextView optionTitle4;

  public final TextView optionSub0;

  public final TextView optionSub1;

  public final TextView optionSub2;

  public final TextView optionSub3;

  public final TextView optionSub4;

  /**
   * The five loading views are TextViews. They are looked up after all the option views, so a
   * missing loading view is reported only when every option view exists.
   */
  public final TextView loadingText;

  public final TextView loadingDots;

  public final TextView loadingStepScore;

  public final TextView loadingStepMatch;

  public final TextView loadingStepResult;

  /**
   * Each result field is a TextView. The badge and text fields sit in pairs, and bind and the
   * constructor keep the same pair order.
   */
  public final TextView resultTitle;

  public final TextView resultShortText;

  public final TextView resultDescText;

  public final TextView resultFitText;

  public final TextView resultAvoidText;

  public final TextView resultClothesBadge;

  public final TextView resultClothesText;

  public final TextView resultPreventBadge;

  public final TextView resultPreventText;

  public final TextView resultDrinkBadge;

  public final TextView resultDrinkText;

  public final TextView resultSleepBadge;

  public final TextView resultSleepText;

  public final TextView resultEnvironmentText;

  public final TextView resultClimateText;

  public final TextView resultSeasonText;

  public final TextView resultScheduleText;

  /**
   * The only ImageView in this binding, so callers can set its drawable or image resource without
   * casting.
   */
  public final ImageView weatherIcon;

  public final TextView weatherCityTemp;

  public final TextView weatherDetail;

  public final TextView weatherUpdateTime;

  /**
   * This is the last field, the last lookup in bind and the last constructor parameter. A new view
   * appended after it must be added in the same position in all three places.
   */
  public final TextView disclaimerText;

  /**
   * Private, so bind is the only way to build an instance. The arguments are positional and many
   * share the type TextView. Swapping two of them at the call in bind would still compile but wire
   * the wrong views into the fields.
   */
  private ConstitutionTestBinding(ConstraintLayout rootView, View backButton, View startButton, View retestText, View retestLink, View retestButton, View useResultButton, TextView prevButton, TextView nextButton, View introLayout, View bottomBar, View loadingLayout, TextView pageTitle, ScrollView questionScroll, ScrollView resultScroll, TextView questionIndexText, TextView bottomIndexText, TextView questionTotalText, TextView questionText, TextView progressDots, ProgressBar questionProgress, LinearLayout optionRow0, LinearLayout optionRow1, LinearLayout optionRow2, LinearLayout optionRow3, LinearLayout optionRow4, TextView optionCircle0, TextView optionCircle1, TextView optionCircle2, TextView optionCircle3, TextView optionCircle4, TextView optionTitle0, TextView optionTitle1, TextView optionTitle2, TextView optionTitle3, TextView optionTitle4, TextView optionSub0, TextView optionSub1, TextView optionSub2, TextView optionSub3, TextView optionSub4, TextView loadingText, TextView loadingDots, TextView loadingStepScore, TextView loadingStepMatch, TextView loadingStepResult, TextView resultTitle, TextView resultShortText, TextView resultDescText, TextView resultFitText, TextView resultAvoidText, TextView resultClothesBadge, TextView resultClothesText, TextView resultPreventBadge, TextView resultPreventText, TextView resultDrinkBadge, TextView resultDrinkText, TextView resultSleepBadge, TextView resultSleepText, TextView resultEnvironmentText, TextView resultClimateText, TextView resultSeasonText, TextView resultScheduleText, ImageView weatherIcon, TextView weatherCityTemp, TextView weatherDetail, TextView weatherUpdateTime, TextView disclaimerText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.startButton = startButton;
    this.retestText = retestText;
    this.retestLink = retestLink;
    this.retestButton = retestButton;
    this.useResultButton = useResultButton;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.introLayout = introLayout;
    this.bottomBar = bottomBar;
    this.loadingLayout = loadingLayout;
    this.pageTitle = pageTitle;
    this.questionScroll = questionScroll;
    this.resultScroll = resultScroll;
    this.questionIndexText = questionIndexText;
    this.bottomIndexText = bottomIndexText;
    this.questionTotalText = questionTotalText;
    this.questionText = questionText;
    this.progressDots = progressDots;
    this.questionProgress = questionProgress;
    this.optionRow0 = optionRow0;
    this.optionRow1 = optionRow1;
    this.optionRow2 = optionRow2;
    this.optionRow3 = optionRow3;
    this.optionRow4 = optionRow4;
    this.optionCircle0 = optionCircle0;
    this.optionCircle1 = optionCircle1;
    this.optionCircle2 = optionCircle2;
    this.optionCircle3 = optionCircle3;
    this.optionCircle4 = optionCircle4;
    this.optionTitle0 = optionTitle0;
    this.optionTitle1 = optionTitle1;
    this.optionTitle2 = optionTitle2;
    this.optionTitle3 = optionTitle3;
    this.optionTitle4 = optionTitle4;
    this.optionSub0 = optionSub0;
    this.optionSub1 = optionSub1;
    this.optionSub2 = optionSub2;
    this.optionSub3 = optionSub3;
    this.optionSub4 = optionSub4;
    this.loadingText = loadingText;
    this.loadingDots = loadingDots;
    this.loadingStepScore = loadingStepScore;
    this.loadingStepMatch = loadingStepMatch;
    this.loadingStepResult = loadingStepResult;
    this.resultTitle = resultTitle;
    this.resultShortText = resultShortText;
    this.resultDescText = resultDescText;
    this.resultFitText = resultFitText;
    this.resultAvoidText = resultAvoidText;
    this.resultClothesBadge = resultClothesBadge;
    this.resultClothesText = resultClothesText;
    this.resultPreventBadge = resultPreventBadge;
    this.resultPreventText = resultPreventText;
    this.resultDrinkBadge = resultDrinkBadge;
    this.resultDrinkText = resultDrinkText;
    this.resultSleepBadge = resultSleepBadge;
    this.resultSleepText = resultSleepText;
    this.resultEnvironmentText = resultEnvironmentText;
    this.resultClimateText = resultClimateText;
    this.resultSeasonText = resultSeasonText;
    this.resultScheduleText = resultScheduleText;
    this.weatherIcon = weatherIcon;
    this.weatherCityTemp = weatherCityTemp;
    this.weatherDetail = weatherDetail;
    this.weatherUpdateTime = weatherUpdateTime;
    this.disclaimerText = disclaimerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, already cast, so no further cast is needed to use
    // ConstraintLayout methods.
    return rootView;
  }

  public static ConstitutionTestBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout_ attributes are not resolved
    // against a parent. The caller must add getRoot to a window or container itself.
    return inflate(inflater, null, false);
  }

  public static ConstitutionTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. inflate then returns the layout's own root rather
    // than parent, which is the view bind needs. parent, when given, still supplies layout params
    // to the root.
    View root = inflater.inflate(R.layout.activity_constitution_test, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, not only on one from inflate. The tree must
   * contain every ID below, and its root must be a ConstraintLayout.
   */
  public static ConstitutionTestBinding bind(View rootView) {
    // id keeps the last ID looked up, so the exception names the first view not found.
    int id;
    // Labeled block: each failed lookup breaks out past the return to the throw below. Success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the descendants of rootView. A null result here means
      // backButton is absent, and id still holds its value for the message.
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.startButton;
      View startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.retestText;
      View retestText = ViewBindings.findChildViewById(rootView, id);
      if (retestText == null) {
        break missingId;
      }

      id = R.id.retestLink;
      View retestLink = ViewBindings.findChildViewById(rootView, id);
      if (retestLink == null) {
        break missingId;
      }

      id = R.id.retestButton;
      View retestButton = ViewBindings.findChildViewById(rootView, id);
      if (retestButton == null) {
        break missingId;
      }

      id = R.id.useResultButton;
      View useResultButton = ViewBindings.findChildViewById(rootView, id);
      if (useResultButton == null) {
        break missingId;
      }

      id = R.id.prevButton;
      // The generic result is checked against TextView when it is assigned here. A view of another
      // class under this ID throws ClassCastException instead of the missing-view exception.
      TextView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.introLayout;
      View introLayout = ViewBindings.findChildViewById(rootView, id);
      if (introLayout == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.questionScroll;
      // Assigned as ScrollView, so a different container class under this ID fails with
      // ClassCastException at this line.
      ScrollView questionScroll = ViewBindings.findChildViewById(rootView, id);
      if (questionScroll == null) {
        break missingId;
      }

      id = R.id.resultScroll;
      ScrollView resultScroll = ViewBindings.findChildViewById(rootView, id);
      if (resultScroll == null) {
        break missingId;
      }

      id = R.id.questionIndexText;
      TextView questionIndexText = ViewBindings.findChildViewById(rootView, id);
      if (questionIndexText == null) {
        break missingId;
      }

      id = R.id.bottomIndexText;
      TextView bottomIndexText = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndexText == null) {
        break missingId;
      }

      id = R.id.questionTotalText;
      TextView questionTotalText = ViewBindings.findChildViewById(rootView, id);
      if (questionTotalText == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.progressDots;
      TextView progressDots = ViewBindings.findChildViewById(rootView, id);
      if (progressDots == null) {
        break missingId;
      }

      id = R.id.questionProgress;
      // Assigned as ProgressBar. Any other class under this ID fails the cast at this assignment,
      // before the null check runs.
      ProgressBar questionProgress = ViewBindings.findChildViewById(rootView, id);
      if (questionProgress == null) {
        break missingId;
      }

      id = R.id.optionRow0;
      // Option rows are assigned as LinearLayout. A row declared as another layout class fails the
      // cast even when the ID exists.
      LinearLayout optionRow0 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow0 == null) {
        break missingId;
      }

      id = R.id.optionRow1;
      LinearLayout optionRow1 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow1 == null) {
        break missingId;
      }

      id = R.id.optionRow2;
      LinearLayout optionRow2 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow2 == null) {
        break missingId;
      }

      id = R.id.optionRow3;
      LinearLayout optionRow3 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow3 == null) {
        break missingId;
      }

      id = R.id.optionRow4;
      LinearLayout optionRow4 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow4 == null) {
        break missingId;
      }

      id = R.id.optionCircle0;
      // The circles follow only after all five rows were found. With circle 0 and row 4 both
      // absent, id holds the row 4 ID when the break fires.
      TextView optionCircle0 = ViewBindings.findChildViewById(rootView, id);
      if (optionCircle0 == null) {
        break missingId;
      }

      id = R.id.optionCircle1;
      TextView optionCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (optionCircle1 == null) {
        break missingId;
      }

      id = R.id.optionCircle2;
      TextView optionCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (optionCircle2 == null) {
        break missingId;
      }

      id = R.id.optionCircle3;
      TextView optionCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (optionCircle3 == null) {
        break missingId;
      }

      id = R.id.optionCircle4;
      TextView optionCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (optionCircle4 == null) {
        break missingId;
      }

      id = R.id.optionTitle0;
      TextView optionTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle0 == null) {
        break missingId;
      }

      id = R.id.optionTitle1;
      TextView optionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle1 == null) {
        break missingId;
      }

      id = R.id.optionTitle2;
      TextView optionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle2 == null) {
        break missingId;
      }

      id = R.id.optionTitle3;
      TextView optionTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle3 == null) {
        break missingId;
      }

      id = R.id.optionTitle4;
      TextView optionTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle4 == null) {
        break missingId;
      }

      id = R.id.optionSub0;
      TextView optionSub0 = ViewBindings.findChildViewById(rootView, id);
      if (optionSub0 == null) {
        break missingId;
      }

      id = R.id.optionSub1;
      TextView optionSub1 = ViewBindings.findChildViewById(rootView, id);
      if (optionSub1 == null) {
        break missingId;
      }

      id = R.id.optionSub2;
      TextView optionSub2 = ViewBindings.findChildViewById(rootView, id);
      if (optionSub2 == null) {
        break missingId;
      }

      id = R.id.optionSub3;
      TextView optionSub3 = ViewBindings.findChildViewById(rootView, id);
      if (optionSub3 == null) {
        break missingId;
      }

      id = R.id.optionSub4;
      TextView optionSub4 = ViewBindings.findChildViewById(rootView, id);
      if (optionSub4 == null) {
        break missingId;
      }

      id = R.id.loadingText;
      // First of the loading group. Reaching it means every question and option view above was
      // found.
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadingDots;
      TextView loadingDots = ViewBindings.findChildViewById(rootView, id);
      if (loadingDots == null) {
        break missingId;
      }

      id = R.id.loadingStepScore;
      TextView loadingStepScore = ViewBindings.findChildViewById(rootView, id);
      if (loadingStepScore == null) {
        break missingId;
      }

      id = R.id.loadingStepMatch;
      TextView loadingStepMatch = ViewBindings.findChildViewById(rootView, id);
      if (loadingStepMatch == null) {
        break missingId;
      }

      id = R.id.loadingStepResult;
      TextView loadingStepResult = ViewBindings.findChildViewById(rootView, id);
      if (loadingStepResult == null) {
        break missingId;
      }

      id = R.id.resultTitle;
      // First of the result group. The badges and texts are fetched in pairs, in the same order as
      // the constructor parameters.
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.resultShortText;
      TextView resultShortText = ViewBindings.findChildViewById(rootView, id);
      if (resultShortText == null) {
        break missingId;
      }

      id = R.id.resultDescText;
      TextView resultDescText = ViewBindings.findChildViewById(rootView, id);
      if (resultDescText == null) {
        break missingId;
      }

      id = R.id.resultFitText;
      TextView resultFitText = ViewBindings.findChildViewById(rootView, id);
      if (resultFitText == null) {
        break missingId;
      }

      id = R.id.resultAvoidText;
      TextView resultAvoidText = ViewBindings.findChildViewById(rootView, id);
      if (resultAvoidText == null) {
        break missingId;
      }

      id = R.id.resultClothesBadge;
      TextView resultClothesBadge = ViewBindings.findChildViewById(rootView, id);
      if (resultClothesBadge == null) {
        break missingId;
      }

      id = R.id.resultClothesText;
      TextView resultClothesText = ViewBindings.findChildViewById(rootView, id);
      if (resultClothesText == null) {
        break missingId;
      }

      id = R.id.resultPreventBadge;
      TextView resultPreventBadge = ViewBindings.findChildViewById(rootView, id);
      if (resultPreventBadge == null) {
        break missingId;
      }

      id = R.id.resultPreventText;
      TextView resultPreventText = ViewBindings.findChildViewById(rootView, id);
      if (resultPreventText == null) {
        break missingId;
      }

      id = R.id.resultDrinkBadge;
      TextView resultDrinkBadge = ViewBindings.findChildViewById(rootView, id);
      if (resultDrinkBadge == null) {
        break missingId;
      }

      id = R.id.resultDrinkText;
      TextView resultDrinkText = ViewBindings.findChildViewById(rootView, id);
      if (resultDrinkText == null) {
        break missingId;
      }

      id = R.id.resultSleepBadge;
      TextView resultSleepBadge = ViewBindings.findChildViewById(rootView, id);
      if (resultSleepBadge == null) {
        break missingId;
      }

      id = R.id.resultSleepText;
      TextView resultSleepText = ViewBindings.findChildViewById(rootView, id);
      if (resultSleepText == null) {
        break missingId;
      }

      id = R.id.resultEnvironmentText;
      TextView resultEnvironmentText = ViewBindings.findChildViewById(rootView, id);
      if (resultEnvironmentText == null) {
        break missingId;
      }

      id = R.id.resultClimateText;
      TextView resultClimateText = ViewBindings.findChildViewById(rootView, id);
      if (resultClimateText == null) {
        break missingId;
      }

      id = R.id.resultSeasonText;
      TextView resultSeasonText = ViewBindings.findChildViewById(rootView, id);
      if (resultSeasonText == null) {
        break missingId;
      }

      id = R.id.resultScheduleText;
      TextView resultScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (resultScheduleText == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      // The only ImageView lookup. Any other class under this ID fails the cast here.
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weatherCityTemp;
      TextView weatherCityTemp = ViewBindings.findChildViewById(rootView, id);
      if (weatherCityTemp == null) {
        break missingId;
      }

      id = R.id.weatherDetail;
      TextView weatherDetail = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetail == null) {
        break missingId;
      }

      id = R.id.weatherUpdateTime;
      TextView weatherUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (weatherUpdateTime == null) {
        break missingId;
      }

      id = R.id.disclaimerText;
      // Last lookup. Passing its check means every ID above resolved, and no break can follow.
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      // The cast of rootView happens only here. A root of another class passes every lookup and
      // then fails with ClassCastException rather than the missing-view exception. The arguments
      // must stay in constructor parameter order.
      return new ConstitutionTestBinding((ConstraintLayout) rootView, backButton, startButton, retestText, retestLink, retestButton, useResultButton, prevButton, nextButton, introLayout, bottomBar, loadingLayout, pageTitle, questionScroll, resultScroll, questionIndexText, bottomIndexText, questionTotalText, questionText, progressDots, questionProgress, optionRow0, optionRow1, optionRow2, optionRow3, optionRow4, optionCircle0, optionCircle1, optionCircle2, optionCircle3, optionCircle4, optionTitle0, optionTitle1, optionTitle2, optionTitle3, optionTitle4, optionSub0, optionSub1, optionSub2, optionSub3, optionSub4, loadingText, loadingDots, loadingStepScore, loadingStepMatch, loadingStepResult, resultTitle, resultShortText, resultDescText, resultFitText, resultAvoidText, resultClothesBadge, resultClothesText, resultPreventBadge, resultPreventText, resultDrinkBadge, resultDrinkText, resultSleepBadge, resultSleepText, resultEnvironmentText, resultClimateText, resultSeasonText, resultScheduleText, weatherIcon, weatherCityTemp, weatherDetail, weatherUpdateTime, disclaimerText);
    }
    // Reached only through a break, so id is the ID that was not found. If backButton and
    // startButton exist but retestText does not, id equals R.id.retestText and getResourceName
    // returns its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need no try/catch. A
    // missing view surfaces as a crash whose message ends with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

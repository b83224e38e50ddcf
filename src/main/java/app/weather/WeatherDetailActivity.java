/*
 * Shows one of four activity-suitability cards, chosen by tab index 0–3, computed from the current
 * weather report. initViews sets up the status bar, wires the back button and the four tab clicks,
 * and registers dataListener with WeatherRepository. onDestroy unregisters that same listener
 * object. Both a repository update and a tab click end in render. render asks AlmanacCalculator
 * for the card matching selectedTab, then fills in the header, a score colored by its band, up to
 * four factor rows with proportional bars, the tab highlight, the extreme-weather note and the
 * update time. selectedTab is the only state this screen keeps between renders.
 */
package app.weather;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.almanac.AlmanacCalculator;
import app.base.BaseBindingActivity;
import app.binding.WeatherDetailBinding;
import app.activity.ActivityCard;
import app.score.ScoreFactor;
import repository.WeatherRepository;
import statusbar.StatusBarHelper;
import kotlin.ranges.RangesKt;
import kotlin.math.MathKt;
import app.weather.model.WeatherReport;

import resources.Dimens;
import resources.Drawables;

import java.util.List;

public final class WeatherDetailActivity extends BaseBindingActivity<WeatherDetailBinding> {
    /**
     * Tab index used by render and updateTabs: 0 laundry, 1 fishing, 2 running, 3 garden, matching
     * the click handlers. It starts at 0, so the first tab shows until the user picks another.
     */
    private int selectedTab;
    /**
     * Kept in a field so that onDestroy removes exactly the instance that initViews registered.
     * Every report delivered through it is passed straight to render.
     */
    private final Function1<WeatherReport, Unit> dataListener = report -> {
        Intrinsics.checkNotNullParameter(report, "it");
        render(report);
        return Unit.INSTANCE;
    };

    /**
     * Sizes a weight bar to a fraction of its parent's width. The result is rounded and never
     * narrower than the strokeThick dimension in pixels. For example, a parent 400 px wide with
     * ratio 0.75 gives 300 px, while ratio 0 gives the minimum width. If the parent is not a View,
     * the bar is left unchanged.
     */
    private static final void applyBarWidth(View view, float value, WeatherDetailActivity weatherDetailActivity) {
        Intrinsics.checkNotNullParameter(view, "$barView");
        Intrinsics.checkNotNullParameter(weatherDetailActivity, "this$0");
        ViewParent parent = view.getParent();
        View parentView = parent instanceof View ? (View) parent : null;
        if (parentView != null) {
            int width = RangesKt.coerceAtLeast(MathKt.roundToInt(((float) parentView.getWidth()) * value), weatherDetailActivity.getResources().getDimensionPixelSize(Dimens.strokeThick));
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Closing the screen leads to onDestroy, which drops the repository listener.
     */
    private static final void onBackClick(WeatherDetailActivity weatherDetailActivity, View view) {
        Intrinsics.checkNotNullParameter(weatherDetailActivity, "this$0");
        weatherDetailActivity.finish();
    }

    /**
     * Each tab handler only sets its fixed index; selectTab then re-renders the page.
     */
    private static final void onLaundryTabClick(WeatherDetailActivity weatherDetailActivity, View view) {
        Intrinsics.checkNotNullParameter(weatherDetailActivity, "this$0");
        weatherDetailActivity.selectTab(0);
    }

    private static final void onFishingTabClick(WeatherDetailActivity weatherDetailActivity, View view) {
        Intrinsics.checkNotNullParameter(weatherDetailActivity, "this$0");
        weatherDetailActivity.selectTab(1);
    }

    private static final void onRunningTabClick(WeatherDetailActivity weatherDetailActivity, View view) {
        Intrinsics.checkNotNullParameter(weatherDetailActivity, "this$0");
        weatherDetailActivity.selectTab(2);
    }

    private static final void onGardenTabClick(WeatherDetailActivity weatherDetailActivity, View view) {
        Intrinsics.checkNotNullParameter(weatherDetailActivity, "this$0");
        weatherDetailActivity.selectTab(3);
    }

    @Override
    protected void initViews() {
        // Makes the status bar transparent with dark icons and gives it a fixed tint, so its
        // content stays legible on a light header.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarColor("#D9E9BB").init();
        StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        WeatherDetailActivity weatherDetailActivity = this;
        ConstraintLayout root = ((WeatherDetailBinding) getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Passes the root layout so the helper can adjust it for the status bar; this runs before
        // any content is bound.
        statusBarHelper.applyTo(weatherDetailActivity, root);
        ((WeatherDetailBinding) getBinding()).detailBackButton.setOnClickListener(view -> onBackClick(this, view));
        ((WeatherDetailBinding) getBinding()).detailTabLaundry.setOnClickListener(view -> onLaundryTabClick(this, view));
        ((WeatherDetailBinding) getBinding()).detailTabFishing.setOnClickListener(view -> onFishingTabClick(this, view));
        ((WeatherDetailBinding) getBinding()).detailTabRunning.setOnClickListener(view -> onRunningTabClick(this, view));
        ((WeatherDetailBinding) getBinding()).detailTabGarden.setOnClickListener(view -> onGardenTabClick(this, view));
        WeatherRepository weatherRepository = WeatherRepository.INSTANCE;
        Function1<WeatherReport, Unit> reportListener = this.dataListener;
        // Registered last, after every click listener is set, so a report that arrives triggers
        // render on fully wired views.
        weatherRepository.addListener(reportListener);
    }

    @Override
    protected WeatherDetailBinding createBinding() {
        WeatherDetailBinding inflate = WeatherDetailBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy(), so the repository stops calling render on a
        // binding that is being torn down.
        WeatherRepository weatherRepository = WeatherRepository.INSTANCE;
        Function1<WeatherReport, Unit> reportListener = this.dataListener;
        weatherRepository.removeListener(reportListener);
        super.onDestroy();
    }

    /**
     * Re-renders from the repository's current report instead of waiting for the next update, so a
     * tab change shows at once.
     */
    private final void selectTab(int index) {
        this.selectedTab = index;
        render(WeatherRepository.INSTANCE.getCurrent());
    }

    /**
     * Rebuilds the whole page from one report and the selected tab. It also sets the
     * extreme-weather note and the update-time line. The note text depends on
     * AlmanacCalculator.isBadWeather: either a notice that the fuse has fired and outdoor scores
     * count as unsuitable, or a description of the conditions (heavy rain, wind above level 7,
     * heat above 40℃, frost) that would force the score into 0–59.
     */
    private final void render(WeatherReport report) {
        AlmanacCalculator almanacCalculator = AlmanacCalculator.INSTANCE;
        // The same report produces a different card for each tab index.
        ActivityCard card = almanacCalculator.getActivityCard(this.selectedTab, report);
        ((WeatherDetailBinding) getBinding()).detailIconImage.setImageResource(card.getIconRes());
        ((WeatherDetailBinding) getBinding()).detailTitleText.setText(card.getTitle());
        ((WeatherDetailBinding) getBinding()).detailSubtitleText.setText(card.getSubtitle());
        ((WeatherDetailBinding) getBinding()).detailTotalScoreText.setText(String.valueOf(card.getScore()));
        ((WeatherDetailBinding) getBinding()).detailSuitabilityText.setText(almanacCalculator.getSuitabilityLabel(card.getScore()));
        // The number and its suitability label share one color, so both always show the same score
        // band.
        int color = scoreColor(card.getScore());
        ((WeatherDetailBinding) getBinding()).detailTotalScoreText.setTextColor(color);
        ((WeatherDetailBinding) getBinding()).detailSuitabilityText.setTextColor(color);
        bindDetails(card);
        // Restyles all four tabs on every render, so the highlight always matches selectedTab,
        // whichever path triggered the render.
        updateTabs();
        ((WeatherDetailBinding) getBinding()).detailFuseText.setText(almanacCalculator.isBadWeather(report) ? "当前已触发极端天气熔断，户外场景评分直接归为不适宜，建议暂停相关安排。" : "当前未触发。若出现暴雨、大风7级以上、高温40℃以上或霜冻天气，评分将直接归为不适宜(0-59)，不参与加权计算。");
        ((WeatherDetailBinding) getBinding()).detailUpdateText.setText("数据更新于" + almanacCalculator.getCurrentTimeText() + " · 每小时自动刷新");
    }

    /**
     * The layout has four fixed factor rows. Factor i fills row i, and factors past the fourth are
     * ignored. When the list has fewer than four items, the unused rows are not touched and keep
     * whatever a previous render put in them.
     */
    private final void bindDetails(ActivityCard card) {
        List<ScoreFactor> items = card.getItems();
        ScoreFactor firstFactor = getDetailItem(items, 0);
        if (firstFactor != null) {
            TextView firstNameView = ((WeatherDetailBinding) getBinding()).detailFirstNameText;
            Intrinsics.checkNotNullExpressionValue(firstNameView, "binding.detailFirstNameText");
            TextView firstWeightView = ((WeatherDetailBinding) getBinding()).detailFirstWeightText;
            Intrinsics.checkNotNullExpressionValue(firstWeightView, "binding.detailFirstWeightText");
            TextView firstScoreView = ((WeatherDetailBinding) getBinding()).detailFirstScoreText;
            Intrinsics.checkNotNullExpressionValue(firstScoreView, "binding.detailFirstScoreText");
            TextView firstCurrentView = ((WeatherDetailBinding) getBinding()).detailFirstCurrentText;
            Intrinsics.checkNotNullExpressionValue(firstCurrentView, "binding.detailFirstCurrentText");
            TextView firstMarkView = ((WeatherDetailBinding) getBinding()).detailFirstMarkText;
            Intrinsics.checkNotNullExpressionValue(firstMarkView, "binding.detailFirstMarkText");
            TextView firstDescView = ((WeatherDetailBinding) getBinding()).detailFirstDescText;
            Intrinsics.checkNotNullExpressionValue(firstDescView, "binding.detailFirstDescText");
            TextView firstWeightNameView = ((WeatherDetailBinding) getBinding()).weightNameFirst;
            Intrinsics.checkNotNullExpressionValue(firstWeightNameView, "binding.weightNameFirst");
            View firstBarView = ((WeatherDetailBinding) getBinding()).weightBarFirst;
            Intrinsics.checkNotNullExpressionValue(firstBarView, "binding.weightBarFirst");
            bindDetailRow(firstFactor, firstNameView, firstWeightView, firstScoreView, firstCurrentView, firstMarkView, firstDescView, firstWeightNameView, firstBarView);
        }
        ScoreFactor secondFactor = getDetailItem(items, 1);
        if (secondFactor != null) {
            TextView secondNameView = ((WeatherDetailBinding) getBinding()).detailSecondNameText;
            Intrinsics.checkNotNullExpressionValue(secondNameView, "binding.detailSecondNameText");
            TextView secondWeightView = ((WeatherDetailBinding) getBinding()).detailSecondWeightText;
            Intrinsics.checkNotNullExpressionValue(secondWeightView, "binding.detailSecondWeightText");
            TextView secondScoreView = ((WeatherDetailBinding) getBinding()).detailSecondScoreText;
            Intrinsics.checkNotNullExpressionValue(secondScoreView, "binding.detailSecondScoreText");
            TextView secondCurrentView = ((WeatherDetailBinding) getBinding()).detailSecondCurrentText;
            Intrinsics.checkNotNullExpressionValue(secondCurrentView, "binding.detailSecondCurrentText");
            TextView secondMarkView = ((WeatherDetailBinding) getBinding()).detailSecondMarkText;
            Intrinsics.checkNotNullExpressionValue(secondMarkView, "binding.detailSecondMarkText");
            TextView secondDescView = ((WeatherDetailBinding) getBinding()).detailSecondDescText;
            Intrinsics.checkNotNullExpressionValue(secondDescView, "binding.detailSecondDescText");
            TextView secondWeightNameView = ((WeatherDetailBinding) getBinding()).weightNameSecond;
            Intrinsics.checkNotNullExpressionValue(secondWeightNameView, "binding.weightNameSecond");
            View secondBarView = ((WeatherDetailBinding) getBinding()).weightBarSecond;
            Intrinsics.checkNotNullExpressionValue(secondBarView, "binding.weightBarSecond");
            bindDetailRow(secondFactor, secondNameView, secondWeightView, secondScoreView, secondCurrentView, secondMarkView, secondDescView, secondWeightNameView, secondBarView);
        }
        ScoreFactor thirdFactor = getDetailItem(items, 2);
        if (thirdFactor != null) {
            TextView thirdNameView = ((WeatherDetailBinding) getBinding()).detailThirdNameText;
            Intrinsics.checkNotNullExpressionValue(thirdNameView, "binding.detailThirdNameText");
            TextView thirdWeightView = ((WeatherDetailBinding) getBinding()).detailThirdWeightText;
            Intrinsics.checkNotNullExpressionValue(thirdWeightView, "binding.detailThirdWeightText");
            TextView thirdScoreView = ((WeatherDetailBinding) getBinding()).detailThirdScoreText;
            Intrinsics.checkNotNullExpressionValue(thirdScoreView, "binding.detailThirdScoreText");
            TextView thirdCurrentView = ((WeatherDetailBinding) getBinding()).detailThirdCurrentText;
            Intrinsics.checkNotNullExpressionValue(thirdCurrentView, "binding.detailThirdCurrentText");
            TextView thirdMarkView = ((WeatherDetailBinding) getBinding()).detailThirdMarkText;
            Intrinsics.checkNotNullExpressionValue(thirdMarkView, "binding.detailThirdMarkText");
            TextView thirdDescView = ((WeatherDetailBinding) getBinding()).detailThirdDescText;
            Intrinsics.checkNotNullExpressionValue(thirdDescView, "binding.detailThirdDescText");
            TextView thirdWeightNameView = ((WeatherDetailBinding) getBinding()).weightNameThird;
            Intrinsics.checkNotNullExpressionValue(thirdWeightNameView, "binding.weightNameThird");
            View thirdBarView = ((WeatherDetailBinding) getBinding()).weightBarThird;
            Intrinsics.checkNotNullExpressionValue(thirdBarView, "binding.weightBarThird");
            bindDetailRow(thirdFactor, thirdNameView, thirdWeightView, thirdScoreView, thirdCurrentView, thirdMarkView, thirdDescView, thirdWeightNameView, thirdBarView);
        }
        ScoreFactor fourthFactor = getDetailItem(items, 3);
        if (fourthFactor != null) {
            TextView fourthNameView = ((WeatherDetailBinding) getBinding()).detailFourthNameText;
            Intrinsics.checkNotNullExpressionValue(fourthNameView, "binding.detailFourthNameText");
            TextView fourthWeightView = ((WeatherDetailBinding) getBinding()).detailFourthWeightText;
            Intrinsics.checkNotNullExpressionValue(fourthWeightView, "binding.detailFourthWeightText");
            TextView fourthScoreView = ((WeatherDetailBinding) getBinding()).detailFourthScoreText;
            Intrinsics.checkNotNullExpressionValue(fourthScoreView, "binding.detailFourthScoreText");
            TextView fourthCurrentView = ((WeatherDetailBinding) getBinding()).detailFourthCurrentText;
            Intrinsics.checkNotNullExpressionValue(fourthCurrentView, "binding.detailFourthCurrentText");
            TextView fourthMarkView = ((WeatherDetailBinding) getBinding()).detailFourthMarkText;
            Intrinsics.checkNotNullExpressionValue(fourthMarkView, "binding.detailFourthMarkText");
            TextView fourthDescView = ((WeatherDetailBinding) getBinding()).detailFourthDescText;
            Intrinsics.checkNotNullExpressionValue(fourthDescView, "binding.detailFourthDescText");
            TextView fourthWeightNameView = ((WeatherDetailBinding) getBinding()).weightNameFourth;
            Intrinsics.checkNotNullExpressionValue(fourthWeightNameView, "binding.weightNameFourth");
            View fourthBarView = ((WeatherDetailBinding) getBinding()).weightBarFourth;
            Intrinsics.checkNotNullExpressionValue(fourthBarView, "binding.weightBarFourth");
            bindDetailRow(fourthFactor, fourthNameView, fourthWeightView, fourthScoreView, fourthCurrentView, fourthMarkView, fourthDescView, fourthWeightNameView, fourthBarView);
        }
    }

    /**
     * Returns null for an index outside the list, which lets bindDetails skip rows without a
     * factor.
     */
    private final ScoreFactor getDetailItem(List<ScoreFactor> list, int index) {
        return (ScoreFactor) CollectionsKt.getOrNull(list, index);
    }

    /**
     * Fills one row's six texts from the factor and sizes its bar. The weight-name label joins the
     * factor name and its score text with a fixed run of spaces.
     */
    private final void bindDetailRow(ScoreFactor activityDetailItem, TextView nameView, TextView weightView, TextView scoreView, TextView currentView, TextView markView, TextView descView, TextView weightNameView, View barView) {
        nameView.setText(activityDetailItem.getName());
        weightView.setText(activityDetailItem.getWeight());
        scoreView.setText(activityDetailItem.getScoreText());
        currentView.setText(activityDetailItem.getCurrentText());
        markView.setText(activityDetailItem.getMarkText());
        descView.setText(activityDetailItem.getDescText());
        weightNameView.setText(activityDetailItem.getName() + "                                      " + activityDetailItem.getScoreText());
        setWeightBar(barView, activityDetailItem.getScoreText());
    }

    // The score text has the form "value/max"; the bar width follows their ratio.
    private final void setWeightBar(View view, String scoreFraction) {
        // For example, "18/25" splits into "18" and "25", giving ratio 0.72. "30/25" is clamped to
        // 1. A missing or non-numeric part, or a denominator at or below 0, returns early and
        // leaves the bar at its previous width.
        List<String> parts = StringsKt.split(scoreFraction, new String[]{"/"}, false, 0);
        String numeratorText = (String) CollectionsKt.getOrNull(parts, 0);
        Float floatOrNull = numeratorText != null ? StringsKt.toFloatOrNull(numeratorText) : null;
        if (floatOrNull != null) {
            float floatValue = floatOrNull.floatValue();
            String denominatorText = (String) CollectionsKt.getOrNull(parts, 1);
            Float floatOrNull2 = denominatorText != null ? StringsKt.toFloatOrNull(denominatorText) : null;
            if (floatOrNull2 != null) {
                float floatValue2 = floatOrNull2.floatValue();
                if (floatValue2 <= 0.0f) {
                    return;
                }
                float coerceIn = RangesKt.coerceIn(floatValue / floatValue2, 0.0f, 1.0f);
                // Posting defers the resize until queued layout work has run, so the parent's
                // measured width is available when applyBarWidth reads it.
                view.post(() -> applyBarWidth(view, coerceIn, this));
            }
        }
    }

    /**
     * Exactly one tab gets the selected style, the one whose index equals selectedTab.
     */
    private final void updateTabs() {
        TextView laundryTab = ((WeatherDetailBinding) getBinding()).detailTabLaundry;
        Intrinsics.checkNotNullExpressionValue(laundryTab, "binding.detailTabLaundry");
        setTabStyle(laundryTab, this.selectedTab == 0);
        TextView fishingTab = ((WeatherDetailBinding) getBinding()).detailTabFishing;
        Intrinsics.checkNotNullExpressionValue(fishingTab, "binding.detailTabFishing");
        setTabStyle(fishingTab, this.selectedTab == 1);
        TextView runningTab = ((WeatherDetailBinding) getBinding()).detailTabRunning;
        Intrinsics.checkNotNullExpressionValue(runningTab, "binding.detailTabRunning");
        setTabStyle(runningTab, this.selectedTab == 2);
        TextView gardenTab = ((WeatherDetailBinding) getBinding()).detailTabGarden;
        Intrinsics.checkNotNullExpressionValue(gardenTab, "binding.detailTabGarden");
        setTabStyle(gardenTab, this.selectedTab == 3);
    }

    /**
     * A selected tab gets white text over the selected-background drawable. Any other tab gets
     * grey text and no background, which clears the highlight from a tab that was selected before.
     */
    private final void setTabStyle(TextView textView, boolean tabSelected) {
        textView.setTextColor(Color.parseColor(tabSelected ? "#FFFFFFFF" : "#FF8A8A8A"));
        if (tabSelected) {
            textView.setBackgroundResource(Drawables.tabSelectedBackground);
        } else {
            textView.setBackground(null);
        }
    }

    /**
     * Four score bands: 90 and above, 80–89, 60–79, and below 60. For example, 85 takes the second
     * color and 59 the last, the same 0–59 range the fuse note calls unsuitable.
     */
    private final int scoreColor(int i) {
        return Color.parseColor(i >= 90 ? "#FF8ACC79" : i >= 80 ? "#FF9EC4E6" : i >= 60 ? "#FFFFB35F" : "#FFFF6F91");
    }
}

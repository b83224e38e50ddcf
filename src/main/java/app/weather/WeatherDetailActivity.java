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
import app.util.KotlinRanges;
import app.util.MathUtils;
import app.weather.model.WeatherReport;

import resources.Dimens;
import resources.Drawables;

import java.util.List;

/**
 * Shows the score breakdown for one of four activity tabs (0 laundry, 1 fishing, 2 running, 3
 * garden). It redraws whenever the repository delivers a report.
 */
public final class WeatherDetailActivity extends BaseBindingActivity<WeatherDetailBinding> {
    private int selectedTab;
    /**
     * Kept in a field so the very same instance is passed to addListener and removeListener. A
     * fresh lambda would not match the registered one.
     */
    private final Function1<WeatherReport, Unit> dataListener = report -> {
        Intrinsics.checkNotNullParameter(report, "it");
        render(report);
        return Unit.INSTANCE;
    };

    /**
     * Runs from view.post, after layout, so the parent's width has been measured. The bar gets
     * round(parentWidth × ratio) pixels but never less than strokeThick, so a zero score still
     * shows a sliver. For example, parent 600 px and ratio 0.35 give 210 px. If the parent is not
     * a View, the bar is left untouched.
     */
    private static final void applyBarWidth(View view, float value, WeatherDetailActivity weatherDetailActivity) {
        Intrinsics.checkNotNullParameter(view, "$barView");
        Intrinsics.checkNotNullParameter(weatherDetailActivity, "this$0");
        ViewParent parent = view.getParent();
        View parentView = parent instanceof View ? (View) parent : null;
        if (parentView != null) {
            int width = KotlinRanges.coerceAtLeast(MathUtils.round(((float) parentView.getWidth()) * value), weatherDetailActivity.getResources().getDimensionPixelSize(Dimens.strokeThick));
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
    }

    private static final void onBackClick(WeatherDetailActivity weatherDetailActivity, View view) {
        Intrinsics.checkNotNullParameter(weatherDetailActivity, "this$0");
        weatherDetailActivity.finish();
    }

    /**
     * These tab indices must match the ones tested in updateTabs and passed to getActivityCard.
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
        ImmersionBar.with(this).i0().f0(true).L("#D9E9BB").D();
        StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        WeatherDetailActivity weatherDetailActivity = this;
        ConstraintLayout root = ((WeatherDetailBinding) getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        statusBarHelper.applyTo(weatherDetailActivity, root);
        ((WeatherDetailBinding) getBinding()).detailBackButton.setOnClickListener(view -> onBackClick(this, view));
        ((WeatherDetailBinding) getBinding()).detailTabLaundry.setOnClickListener(view -> onLaundryTabClick(this, view));
        ((WeatherDetailBinding) getBinding()).detailTabFishing.setOnClickListener(view -> onFishingTabClick(this, view));
        ((WeatherDetailBinding) getBinding()).detailTabRunning.setOnClickListener(view -> onRunningTabClick(this, view));
        ((WeatherDetailBinding) getBinding()).detailTabGarden.setOnClickListener(view -> onGardenTabClick(this, view));
        WeatherRepository weatherRepository = WeatherRepository.INSTANCE;
        Function1<WeatherReport, Unit> function1 = this.dataListener;
        // Paired with removeListener in onDestroy, and both use the dataListener field.
        weatherRepository.addListener(function1);
    }

    @Override
    protected WeatherDetailBinding createBinding() {
        WeatherDetailBinding inflate = WeatherDetailBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    protected void onDestroy() {
        WeatherRepository weatherRepository = WeatherRepository.INSTANCE;
        Function1<WeatherReport, Unit> function1 = this.dataListener;
        weatherRepository.removeListener(function1);
        super.onDestroy();
    }

    /**
     * Re-renders right away from the repository's current report instead of waiting for the next
     * update.
     */
    private final void selectTab(int index) {
        this.selectedTab = index;
        render(WeatherRepository.INSTANCE.getCurrent());
    }

    /**
     * Rebuilds the whole screen from the report and the selected tab. Called both for new reports
     * and for tab switches.
     */
    private final void render(WeatherReport report) {
        AlmanacCalculator almanacCalculator = AlmanacCalculator.INSTANCE;
        ActivityCard card = almanacCalculator.getActivityCard(this.selectedTab, report);
        ((WeatherDetailBinding) getBinding()).detailIconImage.setImageResource(card.getIconRes());
        ((WeatherDetailBinding) getBinding()).detailTitleText.setText(card.getTitle());
        ((WeatherDetailBinding) getBinding()).detailSubtitleText.setText(card.getSubtitle());
        ((WeatherDetailBinding) getBinding()).detailTotalScoreText.setText(String.valueOf(card.getScore()));
        ((WeatherDetailBinding) getBinding()).detailSuitabilityText.setText(almanacCalculator.getSuitabilityLabel(card.getScore()));
        // The total score and the suitability label share one color band.
        int color = scoreColor(card.getScore());
        ((WeatherDetailBinding) getBinding()).detailTotalScoreText.setTextColor(color);
        ((WeatherDetailBinding) getBinding()).detailSuitabilityText.setTextColor(color);
        bindDetails(card);
        updateTabs();
        ((WeatherDetailBinding) getBinding()).detailFuseText.setText(almanacCalculator.isBadWeather(report) ? "当前已触发极端天气熔断，户外场景评分直接归为不适宜，建议暂停相关安排。" : "当前未触发。若出现暴雨、大风7级以上、高温40℃以上或霜冻天气，评分将直接归为不适宜(0-59)，不参与加权计算。");
        ((WeatherDetailBinding) getBinding()).detailUpdateText.setText("数据更新于" + almanacCalculator.getCurrentTimeText() + " · 每小时自动刷新");
    }

    /**
     * Binds at most four rows, one per item index 0–3. Items beyond the fourth are not shown, and
     * a row whose item is absent is not touched.
     */
    private final void bindDetails(ActivityCard card) {
        List<ScoreFactor> items = card.getItems();
        ScoreFactor detailItem = getDetailItem(items, 0);
        if (detailItem != null) {
            TextView textView = ((WeatherDetailBinding) getBinding()).detailFirstNameText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.detailFirstNameText");
            TextView textView2 = ((WeatherDetailBinding) getBinding()).detailFirstWeightText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.detailFirstWeightText");
            TextView textView3 = ((WeatherDetailBinding) getBinding()).detailFirstScoreText;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.detailFirstScoreText");
            TextView textView4 = ((WeatherDetailBinding) getBinding()).detailFirstCurrentText;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.detailFirstCurrentText");
            TextView textView5 = ((WeatherDetailBinding) getBinding()).detailFirstMarkText;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.detailFirstMarkText");
            TextView textView6 = ((WeatherDetailBinding) getBinding()).detailFirstDescText;
            Intrinsics.checkNotNullExpressionValue(textView6, "binding.detailFirstDescText");
            TextView textView7 = ((WeatherDetailBinding) getBinding()).weightNameFirst;
            Intrinsics.checkNotNullExpressionValue(textView7, "binding.weightNameFirst");
            View view = ((WeatherDetailBinding) getBinding()).weightBarFirst;
            Intrinsics.checkNotNullExpressionValue(view, "binding.weightBarFirst");
            bindDetailRow(detailItem, textView, textView2, textView3, textView4, textView5, textView6, textView7, view);
        }
        ScoreFactor detailItem2 = getDetailItem(items, 1);
        if (detailItem2 != null) {
            TextView textView8 = ((WeatherDetailBinding) getBinding()).detailSecondNameText;
            Intrinsics.checkNotNullExpressionValue(textView8, "binding.detailSecondNameText");
            TextView textView9 = ((WeatherDetailBinding) getBinding()).detailSecondWeightText;
            Intrinsics.checkNotNullExpressionValue(textView9, "binding.detailSecondWeightText");
            TextView textView10 = ((WeatherDetailBinding) getBinding()).detailSecondScoreText;
            Intrinsics.checkNotNullExpressionValue(textView10, "binding.detailSecondScoreText");
            TextView textView11 = ((WeatherDetailBinding) getBinding()).detailSecondCurrentText;
            Intrinsics.checkNotNullExpressionValue(textView11, "binding.detailSecondCurrentText");
            TextView textView12 = ((WeatherDetailBinding) getBinding()).detailSecondMarkText;
            Intrinsics.checkNotNullExpressionValue(textView12, "binding.detailSecondMarkText");
            TextView textView13 = ((WeatherDetailBinding) getBinding()).detailSecondDescText;
            Intrinsics.checkNotNullExpressionValue(textView13, "binding.detailSecondDescText");
            TextView textView14 = ((WeatherDetailBinding) getBinding()).weightNameSecond;
            Intrinsics.checkNotNullExpressionValue(textView14, "binding.weightNameSecond");
            View view2 = ((WeatherDetailBinding) getBinding()).weightBarSecond;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.weightBarSecond");
            bindDetailRow(detailItem2, textView8, textView9, textView10, textView11, textView12, textView13, textView14, view2);
        }
        ScoreFactor detailItem3 = getDetailItem(items, 2);
        if (detailItem3 != null) {
            TextView textView15 = ((WeatherDetailBinding) getBinding()).detailThirdNameText;
            Intrinsics.checkNotNullExpressionValue(textView15, "binding.detailThirdNameText");
            TextView textView16 = ((WeatherDetailBinding) getBinding()).detailThirdWeightText;
            Intrinsics.checkNotNullExpressionValue(textView16, "binding.detailThirdWeightText");
            TextView textView17 = ((WeatherDetailBinding) getBinding()).detailThirdScoreText;
            Intrinsics.checkNotNullExpressionValue(textView17, "binding.detailThirdScoreText");
            TextView textView18 = ((WeatherDetailBinding) getBinding()).detailThirdCurrentText;
            Intrinsics.checkNotNullExpressionValue(textView18, "binding.detailThirdCurrentText");
            TextView textView19 = ((WeatherDetailBinding) getBinding()).detailThirdMarkText;
            Intrinsics.checkNotNullExpressionValue(textView19, "binding.detailThirdMarkText");
            TextView textView20 = ((WeatherDetailBinding) getBinding()).detailThirdDescText;
            Intrinsics.checkNotNullExpressionValue(textView20, "binding.detailThirdDescText");
            TextView textView21 = ((WeatherDetailBinding) getBinding()).weightNameThird;
            Intrinsics.checkNotNullExpressionValue(textView21, "binding.weightNameThird");
            View view3 = ((WeatherDetailBinding) getBinding()).weightBarThird;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.weightBarThird");
            bindDetailRow(detailItem3, textView15, textView16, textView17, textView18, textView19, textView20, textView21, view3);
        }
        ScoreFactor detailItem4 = getDetailItem(items, 3);
        if (detailItem4 != null) {
            TextView textView22 = ((WeatherDetailBinding) getBinding()).detailFourthNameText;
            Intrinsics.checkNotNullExpressionValue(textView22, "binding.detailFourthNameText");
            TextView textView23 = ((WeatherDetailBinding) getBinding()).detailFourthWeightText;
            Intrinsics.checkNotNullExpressionValue(textView23, "binding.detailFourthWeightText");
            TextView textView24 = ((WeatherDetailBinding) getBinding()).detailFourthScoreText;
            Intrinsics.checkNotNullExpressionValue(textView24, "binding.detailFourthScoreText");
            TextView textView25 = ((WeatherDetailBinding) getBinding()).detailFourthCurrentText;
            Intrinsics.checkNotNullExpressionValue(textView25, "binding.detailFourthCurrentText");
            TextView textView26 = ((WeatherDetailBinding) getBinding()).detailFourthMarkText;
            Intrinsics.checkNotNullExpressionValue(textView26, "binding.detailFourthMarkText");
            TextView textView27 = ((WeatherDetailBinding) getBinding()).detailFourthDescText;
            Intrinsics.checkNotNullExpressionValue(textView27, "binding.detailFourthDescText");
            TextView textView28 = ((WeatherDetailBinding) getBinding()).weightNameFourth;
            Intrinsics.checkNotNullExpressionValue(textView28, "binding.weightNameFourth");
            View view4 = ((WeatherDetailBinding) getBinding()).weightBarFourth;
            Intrinsics.checkNotNullExpressionValue(view4, "binding.weightBarFourth");
            bindDetailRow(detailItem4, textView22, textView23, textView24, textView25, textView26, textView27, textView28, view4);
        }
    }

    /**
     * getOrNull returns null for an out-of-range index instead of throwing, which lets bindDetails
     * skip short lists.
     */
    private final ScoreFactor getDetailItem(List<ScoreFactor> list, int index) {
        return (ScoreFactor) CollectionsKt.getOrNull(list, index);
    }

    /**
     * Fills both the detail row and the weight-list row for one item.
     */
    private final void bindDetailRow(ScoreFactor activityDetailItem, TextView nameView, TextView weightView, TextView scoreView, TextView currentView, TextView markView, TextView descView, TextView weightNameView, View barView) {
        nameView.setText(activityDetailItem.getName());
        weightView.setText(activityDetailItem.getWeight());
        scoreView.setText(activityDetailItem.getScoreText());
        currentView.setText(activityDetailItem.getCurrentText());
        markView.setText(activityDetailItem.getMarkText());
        descView.setText(activityDetailItem.getDescText());
        // Name and score go into one TextView, separated by a fixed run of spaces.
        weightNameView.setText(activityDetailItem.getName() + "                                      " + activityDetailItem.getScoreText());
        // The bar width follows the score text, not the weight text.
        setWeightBar(barView, activityDetailItem.getScoreText());
    }

    // The score text has the form "value/max"; the bar width follows their ratio.
    private final void setWeightBar(View view, String str) {
        // For example, "18/25" gives 0.72. The method returns without changing the bar's width if
        // either part is missing or not a number, or if the max is zero or negative. Parts after
        // the second are ignored.
        List<String> parts = StringsKt.split(str, new String[]{"/"}, false, 0);
        String str2 = (String) CollectionsKt.getOrNull(parts, 0);
        Float floatOrNull = str2 != null ? StringsKt.toFloatOrNull(str2) : null;
        if (floatOrNull != null) {
            float floatValue = floatOrNull.floatValue();
            String str3 = (String) CollectionsKt.getOrNull(parts, 1);
            Float floatOrNull2 = str3 != null ? StringsKt.toFloatOrNull(str3) : null;
            if (floatOrNull2 != null) {
                float floatValue2 = floatOrNull2.floatValue();
                if (floatValue2 <= 0.0f) {
                    return;
                }
                // Clamped so the bar never exceeds its parent: "30/25" gives 1.0, and a negative
                // value gives 0.
                float coerceIn = KotlinRanges.coerceIn(floatValue / floatValue2, 0.0f, 1.0f);
                // Deferred until after layout, because the parent's width is 0 before the first
                // layout pass.
                view.post(() -> applyBarWidth(view, coerceIn, this));
            }
        }
    }

    /**
     * Exactly one tab is highlighted for indices 0–3. Any other index leaves all four
     * unhighlighted.
     */
    private final void updateTabs() {
        TextView textView = ((WeatherDetailBinding) getBinding()).detailTabLaundry;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.detailTabLaundry");
        setTabStyle(textView, this.selectedTab == 0);
        TextView textView2 = ((WeatherDetailBinding) getBinding()).detailTabFishing;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.detailTabFishing");
        setTabStyle(textView2, this.selectedTab == 1);
        TextView textView3 = ((WeatherDetailBinding) getBinding()).detailTabRunning;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.detailTabRunning");
        setTabStyle(textView3, this.selectedTab == 2);
        TextView textView4 = ((WeatherDetailBinding) getBinding()).detailTabGarden;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.detailTabGarden");
        setTabStyle(textView4, this.selectedTab == 3);
    }

    /**
     * A selected tab gets white text on the selected-tab background. An unselected tab gets gray
     * text and its background removed, so no earlier highlight stays.
     */
    private final void setTabStyle(TextView textView, boolean z) {
        textView.setTextColor(Color.parseColor(z ? "#FFFFFFFF" : "#FF8A8A8A"));
        if (z) {
            textView.setBackgroundResource(Drawables.tabSelectedBackground);
        } else {
            textView.setBackground(null);
        }
    }

    /**
     * Bands are 90 and above, 80–89, 60–79, and below 60. For example, 85 uses the second color
     * and 59 the last.
     */
    private final int scoreColor(int i) {
        return Color.parseColor(i >= 90 ? "#FF8ACC79" : i >= 80 ? "#FF9EC4E6" : i >= 60 ? "#FFFFB35F" : "#FFFF6F91");
    }
}

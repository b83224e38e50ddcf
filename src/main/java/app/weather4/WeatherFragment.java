/*
 * Shows the current weather, clothing advice for each scene, activity scores and a strip of solar
 * terms, all computed by AlmanacCalculator from a WeatherReport. initViews wires the buttons and
 * scene tabs, draws the selected scene once and subscribes to WeatherRepository. Each report the
 * repository delivers, or the refresh button pulls, goes through showWeather, which stores it and
 * rebinds every section. onDestroyView drops the subscription, and every method that fetches the
 * binding returns early when it is null. selectedScene and currentWeather are the state shared
 * between the tab handlers and the weather path.
 */
package app.weather4;

import app.weather.WeatherDetailActivity;

import app.weather.lifeindex.LifeIndexActivity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.almanac.AlmanacCalculator;
import app.binding2.LayoutBinding;
import app.weather.model.WeatherReport;

import app.clothing.ClothingAdvice;

import app.fragment.BackInterceptFragment;

import app.termpage.SolarTermPage;

import toast.Toaster;

import statusbar.StatusBarHelper;

import order.OrderSummary;

import repository.WeatherRepository;

import resources.Drawables;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class WeatherFragment extends BackInterceptFragment<LayoutBinding> {

    /**
     * Held in a field so that onDestroyView removes the very object that initViews added.
     */
    private final Function1<WeatherReport, Unit> dataListener = new Function1<WeatherReport, Unit>() {
        @Override
        public Unit invoke(WeatherReport weather) {
            showWeather(weather);
            return Unit.INSTANCE;
        }
    };
    /**
     * Null until showWeather first runs, so a showSceneSuggestion call made before any report
     * passes null to getClothingAdvice.
     */
    private WeatherReport currentWeather;
    /**
     * Scene index 0 to 3 in tab order: commute, outdoor, keep warm, keep cool. It is reapplied on
     * every weather update, so the chosen tab survives refreshes.
     */
    private int selectedScene = 0;

    @Override
    public LayoutBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        LayoutBinding binding = LayoutBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void initViews() {
        LayoutBinding b = getBinding();
        if (b == null) return;

        StatusBarHelper.INSTANCE.applyTo(requireContext(), b.getRoot());
        b.entryButton.setOnClickListener(v -> startActivity(new Intent(requireContext(), LifeIndexActivity.class)));
        b.detailButton.setOnClickListener(v -> startActivity(new Intent(requireContext(), WeatherDetailActivity.class)));

        // Re-reads the repository's current report directly instead of waiting for a listener
        // callback, then confirms with a toast.
        b.refreshButton.setOnClickListener(v -> {
            showWeather(WeatherRepository.INSTANCE.getCurrent());
            Toaster.Logger.show("已按最新天气重新测算");
        });
        b.tabCommute.setOnClickListener(v -> showSceneSuggestion(0));
        b.tabOutdoor.setOnClickListener(v -> showSceneSuggestion(1));
        b.tabKeepWarm.setOnClickListener(v -> showSceneSuggestion(2));
        b.tabKeepCool.setOnClickListener(v -> showSceneSuggestion(3));

        // Runs before addListener, so tabs and clothing advice are drawn with whatever
        // currentWeather holds at this point.
        showSceneSuggestion(selectedScene);
        // From here on, each report delivered to dataListener runs through showWeather.
        WeatherRepository.INSTANCE.addListener(dataListener);
    }

    @Override
    public void onDestroyView() {
        // Undoes the addListener in initViews, using the same dataListener object, before the view
        // is torn down.
        WeatherRepository.INSTANCE.removeListener(dataListener);
        super.onDestroyView();
    }

    private void showWeather(WeatherReport weather) {
        LayoutBinding b = getBinding();
        if (b == null) return;

        // Stored before showSceneSuggestion below, which reads currentWeather for the clothing
        // advice.
        currentWeather = weather;
        AlmanacCalculator calc = AlmanacCalculator.INSTANCE;
        int temp = calc.getTemperature(weather);
        int rainChance = calc.getRainProbability(weather);
        int windLevel = calc.getWindLevel(weather);
        int uvIndex = calc.getUvIndex(weather);
        int humidity = calc.getHumidity(weather);

        b.currentCityText.setText(calc.getCurrentCity());
        b.cityNameText.setText(calc.getCityName(weather));
        b.temperatureText.setText(temp + "℃");
        b.precipitationText.setText("降水 " + rainChance + "%");
        b.windLevelText.setText(windLevel + "级");
        b.uvText.setText("UV" + uvIndex);

        b.sunriseText.setText(calc.getSunriseTime(weather));
        b.sunsetText.setText(calc.getSunsetTime(weather));
        // The sunrise and sunset strings are fetched again and fed to the suggestion helpers, so
        // the advice follows the times shown above.
        b.sunriseAdviceText.setText(calc.getWakeUpSuggestion(calc.getSunriseTime(weather)));
        b.sunsetAdviceText.setText(calc.getBedtimeSuggestion(calc.getSunsetTime(weather)));

        b.temperatureAdviceText.setText("温度 " + calc.getFeelsLikeTemperature(weather) + "℃ 适宜");
        // Humidity from 45 to 70 inclusive gets the comfortable label: 45 and 70 pass, while 44
        // and 71 get the other label.
        b.humidityAdviceText.setText("湿度 " + humidity + "% " + ((45 <= humidity && humidity < 71) ? "适宜" : "调节"));
        // Wind level 3 or below reads as comfortable; 4 and up suggests closing windows.
        b.windAdviceText.setText("风力 " + calc.formatWindLevel(windLevel) + " " + ((windLevel <= 3) ? "舒适" : "注意关窗"));

        bindWeatherDetails(weather);
        showSceneSuggestion(selectedScene);
        bindSolarTerms();
    }

    private void bindWeatherDetails(WeatherReport weather) {
        LayoutBinding b = getBinding();
        if (b == null) return;

        AlmanacCalculator calc = AlmanacCalculator.INSTANCE;
        int humidity = calc.getHumidity(weather);
        int rainChance = calc.getRainProbability(weather);
        int windLevel = calc.getWindLevel(weather);
        int temp = calc.getTemperature(weather);

        // The first argument is the scene index used by the tabs: 0 commute, 1 outdoor, 2 keep
        // warm, 3 keep cool.
        int outdoorScore = calc.getActivityScore(1, weather);
        int warmScore = calc.getActivityScore(2, weather);
        int commuteScore = calc.getActivityScore(0, weather);
        int coolScore = calc.getActivityScore(3, weather);

        b.outdoorScoreText.setText(String.valueOf(outdoorScore));
        b.warmScoreText.setText(String.valueOf(warmScore));
        b.commuteScoreText.setText(String.valueOf(commuteScore));
        b.coolScoreText.setText(String.valueOf(coolScore));

        b.outdoorLabelText.setText(calc.getSuitabilityLabel(outdoorScore));
        b.warmLabelText.setText(calc.getSuitabilityLabel(warmScore));
        b.commuteLabelText.setText(calc.getSuitabilityLabel(commuteScore));
        b.coolLabelText.setText(calc.getSuitabilityLabel(coolScore));

        b.pressureText.setText("气压" + calc.getPressureText(weather));
        b.windText.setText("风力" + windLevel + "级");
        // The AQI label is built from the report's numeric index together with its category.
        b.aqiText.setText("AQI" + calc.qualityLabel(weather.getAirQuality().getAqi(), weather.getAirQuality().getCategory()));
        b.feelsLikeText.setText("体感" + calc.getComfortLabel(temp));

        // Humidity and wind are each written to two views, so both places show the same numbers.
        b.humidityText.setText("湿度" + humidity + "%");
        b.rainText.setText("降雨" + rainChance + "%");
        b.extraHumidityText.setText("湿度" + humidity + "%");
        b.extraWindText.setText("风力" + windLevel + "级");
    }

    /**
     * Binds the header for the current term, then up to five term cells, one for each list
     * position from 0 to 4.
     */
    private void bindSolarTerms() {
        LayoutBinding b = getBinding();
        if (b == null) return;

        // Default-argument form: the first argument is left to its default value
        SolarTermPage page = AlmanacCalculator.INSTANCE.getSolarTermPage();
        OrderSummary current = page.getCurrent();
        b.solarTermIcon.setImageResource(current.getIconRes());
        b.solarTermName.setText(current.getName());
        b.solarTermOrder.setText(current.getOrderText());
        b.solarTermDate.setText(current.getFullDateText());
        b.solarTermDesc.setText(current.getDescText());

        // getOrNull leaves a cell untouched when the page has fewer items than cells. Only the
        // first cell gets the mark icon, and only the other four get a status text.
        bindSolarItem(
                CollectionsKt.getOrNull(page.getItems(), 0),
                page.getSelectedIndex() == 0,
                b.solarItemFirst, b.solarItemFirstName, b.solarItemFirstDate, null, b.solarItemFirstIcon
        );
        bindSolarItem(
                CollectionsKt.getOrNull(page.getItems(), 1),
                page.getSelectedIndex() == 1,
                b.solarItemSecond, b.solarItemSecondName, b.solarItemSecondDate, b.solarItemSecondStatus, null
        );
        bindSolarItem(
                CollectionsKt.getOrNull(page.getItems(), 2),
                page.getSelectedIndex() == 2,
                b.solarItemThird, b.solarItemThirdName, b.solarItemThirdDate, b.solarItemThirdStatus, null
        );
        bindSolarItem(
                CollectionsKt.getOrNull(page.getItems(), 3),
                page.getSelectedIndex() == 3,
                b.solarItemFourth, b.solarItemFourthName, b.solarItemFourthDate, b.solarItemFourthStatus, null
        );
        bindSolarItem(
                CollectionsKt.getOrNull(page.getItems(), 4),
                page.getSelectedIndex() == 4,
                b.solarItemFifth, b.solarItemFifthName, b.solarItemFifthDate, b.solarItemFifthStatus, null
        );
    }

    /**
     * container, nameView and dateView are used without checks; statusView and mournLabelView are
     * optional and skipped when null.
     */
    private void bindSolarItem(OrderSummary item, boolean selected, ViewGroup container,
                               TextView nameView, TextView dateView, TextView statusView,
                               ImageView mournLabelView) {
        // A missing item keeps the cell's previous content instead of clearing it.
        if (item == null) return;

        container.setBackgroundResource(selected ? Drawables.solarItemSelectedBackground : Drawables.solarItemBackground);
        nameView.setText(item.getName());
        dateView.setText(item.getShortDateText());
        // Only the name colour follows selection; the date stays grey either way.
        nameView.setTextColor(Color.parseColor(selected ? "#FF111111" : "#FF8A8A8A"));
        dateView.setTextColor(Color.parseColor("#FF8A8A8A"));

        if (statusView != null) {
            // "今" appears only for the selected item with a negative daysAway. Otherwise the item's
            // own status text is shown.
            statusView.setText(selected && item.getDaysAway() < 0 ? "今" : item.getStatusText());
        }

        if (mournLabelView != null) {
            // The mark image is set whether or not the item is selected.
            mournLabelView.setImageResource(Drawables.solarItemMark);
        }
    }

    /**
     * Records the scene before the binding check, so even with no view a later showWeather redraws
     * this same tab.
     */
    private void showSceneSuggestion(int sceneIndex) {
        selectedScene = sceneIndex;
        LayoutBinding b = getBinding();
        if (b == null) return;

        // The list order must match the scene indices and getDressStyleName: tab i is highlighted
        // exactly when i equals sceneIndex.
        List<TextView> tabs = CollectionsKt.listOf(b.tabCommute, b.tabOutdoor, b.tabKeepWarm, b.tabKeepCool);
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            setTabSelected(tab, i == sceneIndex);
        }

        // currentWeather can still be null here if no report has been shown yet.
        ClothingAdvice advice = AlmanacCalculator.INSTANCE.getClothingAdvice(sceneIndex, currentWeather);
        b.dressTitleText.setText("·今日" + getDressStyleName(sceneIndex) + "穿搭方案");
        b.topIcon.setImageResource(advice.getCoatIcon());
        b.topTitleText.setText(advice.getCoatTitle());
        b.topDetailText.setText(advice.getCoatDesc());
        b.middleIcon.setImageResource(advice.getBottomIcon());
        b.middleTitleText.setText(advice.getBottomTitle());
        b.middleDetailText.setText(advice.getBottomDesc());
        b.bottomIcon.setImageResource(advice.getExtraIcon());
        b.bottomTitleText.setText(advice.getExtraTitle());
        b.bottomDetailText.setText(advice.getExtraDesc());
        b.dressFooterText.setText(advice.getSuggestion());
    }

    /**
     * Any index outside 1 to 3, including 0, falls back to the commute label.
     */
    private String getDressStyleName(int sceneIndex) {
        switch (sceneIndex) {
            case 1:
                return "运动户外";
            case 2:
                return "怕冷保暖";
            case 3:
                return "怕热清凉";
            default:
                return "通勤日常";
        }
    }

    /**
     * A selected tab gets white text on the selected background; the others turn grey and lose
     * their background.
     */
    private void setTabSelected(TextView tab, boolean selected) {
        tab.setTextColor(Color.parseColor(selected ? "#FFFFFFFF" : "#FF8A8A8A"));
        if (selected) {
            tab.setBackgroundResource(Drawables.tabSelectedBackground);
        } else {
            tab.setBackground(null);
        }
    }
}

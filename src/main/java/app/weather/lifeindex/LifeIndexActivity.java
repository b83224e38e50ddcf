/*
 * Shows the weather report held by WeatherRepository, today's date, five groups of tappable chips
 * and three note inputs, then saves one daily record through RecordStore. initViews wires every
 * listener, fills the weather and date views and paints the default chip selections, in that
 * order. Each chip group keeps its chosen label in a String field that the click handlers update
 * and saveRecord reads. Weather values are resolved the same way in bindWeather and saveRecord:
 * the current reading first, then the first daily forecast, then "--". Saving shows a toast with
 * the count RecordStore returns and closes the screen.
 */
package app.weather.lifeindex;

import records.ui.history.overview.RecordsActivity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseBindingActivity;
import app.weather.model.WeatherReport;
import com.gyf.immersionbar.ImmersionBar;
import kotlin.collections.CollectionsKt;
import daily.DailyForecast;
import toast.Toaster;
import statusbar.StatusBarHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityLifeIndexBinding;
import repository.WeatherRepository;
import icons.WeatherIconMapper;
import app.R;
import storage.RecordStore;
import kotlin.text.StringsKt;
import lifeindex.LifeIndexInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class LifeIndexActivity extends BaseBindingActivity<ActivityLifeIndexBinding> {

    public static final Companion Companion = new Companion(null);
    /**
     * The five selected* fields hold the exact label of the chosen chip in each group, and
     * highlightChips compares by string equality. A default that differs from every chip label
     * leaves that group with nothing highlighted, yet the default is still saved as is.
     */
    private String selectedTempFeel = "偏冷";
    private String selectedHumidityFeel = "正常";
    private String selectedLaundry = "适宜";
    private String selectedFishing = "正常";
    private String selectedOutdoor = "舒适正常";

    /**
     * Closes the screen without saving, so any notes typed and chips chosen are dropped.
     */
    private static final void onBackClick(LifeIndexActivity activity, View view) {
    activity.finish();
}

/**
 * Pads month and day to two digits with the fixed yyyy-MM-dd pattern, which gives saved records a
 * stable, sortable date string whatever the device locale.
 */
private final String todayDate() {
    String format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance(Locale.CHINA).getTime());
    return format;
}

/**
 * Fills the header from a report. Weather text, wind scale and wind direction fall back to today's
 * forecast (the first daily entry). Temperature, humidity and city have no forecast fallback.
 */
private final void bindWeather(WeatherReport report) {
    LifeIndexInfo now = report.getNow();
    String weather = now.getText();
    String dashPlaceholder = "--";
    // Example: blank current text and an empty daily list give firstOrNull null, then textDay "",
    // then the "--" placeholder.
    if (StringsKt.isBlank(weather)) {
        DailyForecast today = CollectionsKt.firstOrNull(report.getDaily());
        String textDay = today != null ? today.getText() : null;
        if (textDay == null) {
            textDay = "";
        }
        weather = StringsKt.isBlank(textDay) ? dashPlaceholder : textDay;
    }
    String windLevel = now.getWindScale();
    if (StringsKt.isBlank(windLevel)) {
        DailyForecast todayForWind = CollectionsKt.firstOrNull(report.getDaily());
        String windScale = todayForWind != null ? todayForWind.getWindScale() : null;
        if (windScale == null) {
            windScale = "";
        }
        windLevel = StringsKt.isBlank(windScale) ? dashPlaceholder : windScale;
    }
    // Falls back to Beijing when no city name is known
    String cityName = report.getCity().getName();
    getBinding().cityText.setText(StringsKt.isBlank(cityName) ? "北京" : cityName);
    TextView temperatureView = getBinding().temperatureText;
    StringBuilder sb = new StringBuilder();
    String temperature = now.getTemperature();
    String shownTemperature = StringsKt.isBlank(temperature) ? dashPlaceholder : temperature;
    // The unit is appended even to the placeholder, so a missing temperature reads "--℃".
    sb.append(shownTemperature + "℃");
    temperatureView.setText(sb.toString());
    TextView humidityView = getBinding().humidityText;
    StringBuilder humidityLine = new StringBuilder();
    String humidity = now.getHumidity();
    String shownHumidity = StringsKt.isBlank(humidity) ? dashPlaceholder : humidity;
    humidityLine.append(shownHumidity + "%");
    humidityView.setText(humidityLine.toString());
    getBinding().weatherText.setText(weather);
    // The icon is picked from the icon code together with the already-resolved weather text, which
    // may be the forecast text or "--".
    getBinding().weatherIcon.setImageResource(WeatherIconMapper.resolve(now.getIconCode(), weather));
    // The suffix is added to the placeholder too, so a missing scale still shows "--" followed by
    // it.
    getBinding().windLevelText.setText(windLevel + "级");
    TextView windDirectionView = getBinding().windDirectionText;
    String windDirection = now.getWindDirection();
    if (StringsKt.isBlank(windDirection)) {
        DailyForecast todayForDirection = CollectionsKt.firstOrNull(report.getDaily());
        String windDir = todayForDirection != null ? todayForDirection.getWindDir() : null;
        if (windDir == null) {
            windDir = "";
        }
        windDirection = StringsKt.isBlank(windDir) ? dashPlaceholder : windDir;
    }
    windDirectionView.setText(windDirection);
}

/**
 * Marks every chip whose label equals selected with the selected background and the pink colour,
 * and resets all others to the normal background and grey. Two chips with the same label would
 * both light up. A selection matching no label lights none.
 */
private final void highlightChips(List<? extends TextView> list, String selected) {
    Iterator it = list.iterator();
    while (it.hasNext()) {
        TextView textView = (TextView) it.next();
        boolean equals = Intrinsics.areEqual(textView.getText().toString(), selected);
        textView.setBackgroundResource(equals ? R.drawable.chip_selected_bg : R.drawable.chip_normal_bg);
        textView.setTextColor(Color.parseColor(equals ? "#FFFF6F91" : "#FF8A8A8A"));
    }
}

/**
 * Runs once at start-up so the default selections are visible before any tap.
 */
private final void highlightAllChips() {
    highlightChips(tempFeelChips(), selectedTempFeel);
    highlightChips(humidityChips(), selectedHumidityFeel);
    highlightChips(laundryChips(), selectedLaundry);
    highlightChips(fishingChips(), selectedFishing);
    highlightChips(outdoorChips(), selectedOutdoor);
}

/**
 * Each listener captures its own chip, so the handler learns which label was tapped without
 * looking the view up again.
 */
private final void bindChipClicks() {
    Iterator tempFeelChipIterator = tempFeelChips().iterator();
    while (tempFeelChipIterator.hasNext()) {
        final TextView tempFeelChip = (TextView) tempFeelChipIterator.next();
        tempFeelChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LifeIndexActivity.onTempFeelChipClick(LifeIndexActivity.this, tempFeelChip, view);
            }
        });
    }
    Iterator humidityChipIterator = humidityChips().iterator();
    while (humidityChipIterator.hasNext()) {
        final TextView humidityChip = (TextView) humidityChipIterator.next();
        humidityChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LifeIndexActivity.onHumidityChipClick(LifeIndexActivity.this, humidityChip, view);
            }
        });
    }
    Iterator laundryChipIterator = laundryChips().iterator();
    while (laundryChipIterator.hasNext()) {
        final TextView laundryChip = (TextView) laundryChipIterator.next();
        laundryChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LifeIndexActivity.onLaundryChipClick(LifeIndexActivity.this, laundryChip, view);
            }
        });
    }
    Iterator fishingChipIterator = fishingChips().iterator();
    while (fishingChipIterator.hasNext()) {
        final TextView fishingChip = (TextView) fishingChipIterator.next();
        fishingChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LifeIndexActivity.onFishingChipClick(LifeIndexActivity.this, fishingChip, view);
            }
        });
    }
    Iterator outdoorChipIterator = outdoorChips().iterator();
    while (outdoorChipIterator.hasNext()) {
        final TextView outdoorChip = (TextView) outdoorChipIterator.next();
        outdoorChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LifeIndexActivity.onOutdoorChipClick(LifeIndexActivity.this, outdoorChip, view);
            }
        });
    }
}

/**
 * Builds a fresh list from the binding on each call. Any chip added to the layout must be listed
 * here, or it is neither wired for clicks nor highlighted.
 */
private final List<TextView> tempFeelChips() {
    return CollectionsKt.listOf(new TextView[]{getBinding().tempFeelCold, getBinding().tempFeelCool, getBinding().tempFeelComfort, getBinding().tempFeelHot, getBinding().tempFeelMuggy});
}

private final List<TextView> humidityChips() {
    return CollectionsKt.listOf(new TextView[]{getBinding().humidityFeelNormal, getBinding().humidityFeelDry, getBinding().humidityFeelWet, getBinding().humidityFeelAllergy, getBinding().humidityFeelCold});
}

private final List<TextView> laundryChips() {
    return CollectionsKt.listOf(new TextView[]{getBinding().laundryGood, getBinding().laundryNormal, getBinding().laundryBad});
}

private final List<TextView> fishingChips() {
    return CollectionsKt.listOf(new TextView[]{getBinding().fishingGreat, getBinding().fishingNormal, getBinding().fishingGeneral, getBinding().fishingPoor});
}

private final List<TextView> outdoorChips() {
    return CollectionsKt.listOf(new TextView[]{getBinding().outdoorComfort, getBinding().outdoorUv, getBinding().outdoorWind, getBinding().outdoorHumidity});
}

/**
 * Each click handler stores the tapped chip's label and repaints only that chip's group, leaving
 * the other four groups untouched. Tapping the chip that is already selected changes nothing
 * visible.
 */
private static final void onTempFeelChipClick(LifeIndexActivity activity, TextView chip, View view) {
    activity.selectedTempFeel = chip.getText().toString();
    activity.highlightChips(activity.tempFeelChips(), activity.selectedTempFeel);
}

private static final void onHumidityChipClick(LifeIndexActivity activity, TextView chip, View view) {
    activity.selectedHumidityFeel = chip.getText().toString();
    activity.highlightChips(activity.humidityChips(), activity.selectedHumidityFeel);
}

private static final void onLaundryChipClick(LifeIndexActivity activity, TextView chip, View view) {
    activity.selectedLaundry = chip.getText().toString();
    activity.highlightChips(activity.laundryChips(), activity.selectedLaundry);
}

private static final void onFishingChipClick(LifeIndexActivity activity, TextView chip, View view) {
    activity.selectedFishing = chip.getText().toString();
    activity.highlightChips(activity.fishingChips(), activity.selectedFishing);
}

private static final void onOutdoorChipClick(LifeIndexActivity activity, TextView chip, View view) {
    activity.selectedOutdoor = chip.getText().toString();
    activity.highlightChips(activity.outdoorChips(), activity.selectedOutdoor);
}

/**
 * Only shows a message; the city always comes from the repository's current report.
 */
private static final void onLocationClick(View view) {
    Toaster.Logger.show("城市已自动绑定当前天气");
}

/**
 * Opens the saved-records screen on top of this one; no data is passed in the intent.
 */
private static final void onSettingsClick(LifeIndexActivity activity, View view) {
    activity.startActivity(new Intent(activity, RecordsActivity.class));
}

/**
 * Reads the repository's current report again rather than reusing what bindWeather showed, then
 * gathers the trimmed notes, the weather values and the chip selections into one RecordStore.save
 * call.
 */
private final void saveRecord() {
    WeatherReport current = WeatherRepository.INSTANCE.getCurrent();
    Editable text = getBinding().noteInput.getText();
    String noteString;
    // A null Editable becomes "" for the main note. Mood and fishing notes stay nullable here and
    // are turned into "" when the list is built.
    String trim = (text == null || (noteString = text.toString()) == null) ? null : StringsKt.trim(noteString).toString();
    if (trim == null) {
        trim = "";
    }
    Editable moodText = getBinding().moodInput.getText();
    String moodString;
    String mood = (moodText == null || (moodString = moodText.toString()) == null) ? null : StringsKt.trim(moodString).toString();
    Editable fishingText = getBinding().fishingNoteInput.getText();
    String fishingString;
    String fishingNote = (fishingText == null || (fishingString = fishingText.toString()) == null) ? null : StringsKt.trim(fishingString).toString();
    // Keep only the non-blank notes and join them into one summary
    Iterable listOf = CollectionsKt.listOf(new String[]{mood == null ? "" : mood, fishingNote == null ? "" : fishingNote, trim});
    // The notes keep the order mood, fishing note, main note. Example: mood "A", blank fishing
    // note, note "B" gives "A；B"; all blank gives "".
    Collection arrayList = new ArrayList();
    for (Object noteEntry : listOf) {
        if (!StringsKt.isBlank((String) noteEntry)) {
            arrayList.add(noteEntry);
        }
    }
    // A limit of -1 means no truncation, so the "..." marker is never added and every non-blank
    // note is kept.
    String noteSummary = CollectionsKt.joinToString(arrayList, "；", "", "", -1, "...", null);
    // Repeats bindWeather's fallback rules so the saved values come out the same way as the
    // displayed ones. Change both places together.
    LifeIndexInfo now = current.getNow();
    String dashPlaceholder = "--";
    String weather = now.getText();
    if (StringsKt.isBlank(weather)) {
        DailyForecast today = CollectionsKt.firstOrNull(current.getDaily());
        String textDay = today != null ? today.getText() : null;
        if (textDay == null) {
            textDay = "";
        }
        weather = StringsKt.isBlank(textDay) ? dashPlaceholder : textDay;
    }
    String windLevel = now.getWindScale();
    if (StringsKt.isBlank(windLevel)) {
        DailyForecast todayForWind = CollectionsKt.firstOrNull(current.getDaily());
        String windScale = todayForWind != null ? todayForWind.getWindScale() : null;
        if (windScale == null) {
            windScale = "";
        }
        windLevel = StringsKt.isBlank(windScale) ? dashPlaceholder : windScale;
    }
    String date = todayDate();
    String cityName = current.getCity().getName();
    String temperature = now.getTemperature();
    String humidity = now.getHumidity();
    String windDirection = now.getWindDirection();
    // The wind field joins direction, level and a fixed character into one string. Unlike the
    // display, a blank direction falls back to a fixed word instead of "--". The int returned is
    // reported to the user as the total number of records.
    int save = RecordStore.INSTANCE.save(date, StringsKt.isBlank(cityName) ? "北京" : cityName, StringsKt.isBlank(temperature) ? dashPlaceholder : temperature, StringsKt.isBlank(humidity) ? dashPlaceholder : humidity, weather, (StringsKt.isBlank(windDirection) ? "风力" : windDirection) + windLevel + (char) 32423, this.selectedTempFeel, this.selectedHumidityFeel, this.selectedLaundry, this.selectedFishing, this.selectedOutdoor, noteSummary);
    Toaster.Logger.show("已保存今日记录，共" + save + "条");
    // The screen closes right after saving, so a second tap cannot save the same day twice from
    // this instance.
    finish();
}

/**
 * Shows the date from Calendar fields and the full weekday name from the "EEEE" pattern, both
 * using the China locale.
 */
private final void bindDate() {
    Calendar instance = Calendar.getInstance(Locale.CHINA);
    // The month is zero-based, so January (0) shows as 1月.
    getBinding().dateText.setText(instance.get(Calendar.YEAR) + "年" + (instance.get(Calendar.MONTH) + 1) + "月" + instance.get(Calendar.DAY_OF_MONTH) + "日");
    getBinding().weekdayText.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(instance.getTime()));
}

@Override
protected void initViews() {
    // Makes the status bar transparent with dark icons before StatusBarHelper adjusts the root
    // layout for it.
    ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarColor("#D9E9BB").init();
    StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
    ConstraintLayout root = getBinding().getRoot();
    statusBarHelper.applyTo(this, root);
    getBinding().backButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            LifeIndexActivity.onBackClick(LifeIndexActivity.this, view);
        }
    });
    getBinding().locationButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            LifeIndexActivity.onLocationClick(view);
        }
    });
    getBinding().saveButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            LifeIndexActivity.onSaveClick(LifeIndexActivity.this, view);
        }
    });
    getBinding().settingsButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            LifeIndexActivity.onSettingsClick(LifeIndexActivity.this, view);
        }
    });
    // Listeners are attached first, then the weather and date views are filled, and the highlight
    // runs last so the chips show the default selections.
    bindChipClicks();
    bindWeather(WeatherRepository.INSTANCE.getCurrent());
    bindDate();
    highlightAllChips();
}

/**
 * Every save goes through saveRecord, which also closes the activity.
 */
private static final void onSaveClick(LifeIndexActivity activity, View view) {
    activity.saveRecord();
}

/**
 * Inflates this screen's layout binding with the activity's own layout inflater.
 */
@Override
protected ActivityLifeIndexBinding createBinding() {
    ActivityLifeIndexBinding binding = ActivityLifeIndexBinding.inflate(getLayoutInflater());
    return binding;
}

    /**
     * Has only constructors. The public overload taking a DefaultConstructorMarker just calls the
     * private one and is what the static Companion field is built with, passing null.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

/*
 * Shows an overview of stored weather summaries: count badges, three charts and up to four recent
 * record cards. Each refresh reads every record from RecordStore once and passes that one list to
 * the summary, chart and card builders, and also to the more button's listener. Charts use the
 * records in ascending date order, and the cards use the four newest in descending order. Deleting
 * from a card removes the record from the store and runs a full refresh, so every view is rebuilt
 * from the store rather than patched in place.
 */
package records.ui.history.overview;

import app.weather.lifeindex.LifeIndexActivity;

import app.chart2.BarChartView;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import widget.chart.line.LineChartView;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import toast.Toaster;

import statusbar.StatusBarHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import storage.RecordStore;

import kotlin.ranges.RangesKt;

import kotlin.text.StringsKt;

import app.base.BaseBindingActivity;

import d6.RecordsBinding;

import q7.RecordCardBinding;

import weather.WeatherSummary;

public final class RecordsActivity extends BaseBindingActivity<RecordsBinding> {

    @Override
    protected void initViews() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarColor("#D9E9BB").init();
        StatusBarHelper.INSTANCE.applyTo(this, this.getBinding().getRoot());
        // The back button only finishes this activity and returns no result.
        this.getBinding().backButton.setOnClickListener((v) -> closeScreen(this, v));
        this.refresh();
    }

    @Override
    protected RecordsBinding createBinding() {
        RecordsBinding inflate = RecordsBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    protected void onResume() {
        // Refreshing on every resume picks up records that changed while this screen was hidden.
        super.onResume();
        this.refresh();
    }

    private static final void closeScreen(RecordsActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    private final void refresh() {
        // This is one snapshot of the store per refresh, so the counts, charts, cards and more
        // listener all describe the same list.
        List records = RecordStore.INSTANCE.getAll();
        // The listener is registered again on each refresh so that the list it holds is this
        // snapshot and not the one from an earlier run.
        this.getBinding().moreButton.setOnClickListener((v) -> onMoreClicked(records, v));
        this.updateSummary(records);
        this.updateCharts(records);
        this.updateCards(records);
    }

    private final void updateSummary(List<WeatherSummary> records) {
        // The title uses today's year and month, but the counts below cover every stored record
        // without filtering by month.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // Calendar MONTH is zero-based, hence the +1.
        this.getBinding().titleText.setText((CharSequence) (calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月 · 数据概览"));

        TextView countView = this.getBinding().comfortableCount;
        // The comfortable and uncomfortable tests are independent, so one record can add to both
        // counts or to neither.
        int count = 0;
        for (WeatherSummary it : records) {
            if (isComfortable(it) && ++count < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }

        countView.setText((CharSequence) String.valueOf(count));
        countView = this.getBinding().uncomfortableCount;
        count = 0;
        for (WeatherSummary it : records) {
            if (isUncomfortable(it) && ++count < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }

        countView.setText((CharSequence) String.valueOf(count));
        countView = this.getBinding().suitableCount;
        count = 0;
        for (WeatherSummary it : records) {
            // Only an exact laundry value of "适宜" counts here; any other text, including null,
            // does not.
            if (Intrinsics.areEqual(it.getLaundry(), "适宜") && ++count < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }

        countView.setText((CharSequence) String.valueOf(count));
        countView = this.getBinding().normalCount;
        count = 0;
        for (WeatherSummary it : records) {
            // Either of the two fishing labels counts, and each record is counted at most once.
            boolean fishingOk = Intrinsics.areEqual(it.getFishing(), "正常") || Intrinsics.areEqual(it.getFishing(), "口况极佳");
            if (fishingOk && ++count < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }

        countView.setText((CharSequence) String.valueOf(count));
        this.getBinding().summaryText.setText((CharSequence) ("共" + records.size() + "条记录"));
    }

    private final void updateCharts(List<WeatherSummary> records) {
        // The list is sorted once by date key, and every series below walks this same order, so
        // index i in each list refers to the same record.
        Iterable ordered = CollectionsKt.sortedWith(records, new AscendingByDate<>());

        ArrayList maxValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ordered, 10));
        for (WeatherSummary it : (Iterable<WeatherSummary>) ordered) {
            // Both temperature series are offsets from the single temp value. For example, "21.5"
            // gives a max of 25.5 and a min of 15.5 (see the matching min line below), and an
            // unparsable temp gives 22 and 12.
            maxValues.add(this.parseTemperature(it.getTemp()) + 4);
        }

        ArrayList minValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ordered, 10));
        for (WeatherSummary it : (Iterable<WeatherSummary>) ordered) {
            minValues.add(this.parseTemperature(it.getTemp()) - 6);
        }

        ArrayList<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ordered, 10));
        for (WeatherSummary it : (Iterable<WeatherSummary>) ordered) {
            // These labels are shared by all three charts, which keeps their x positions aligned.
            labels.add(this.formatMonthDay(it.getDateKey()));
        }

        this.getBinding().tempChart.setData(maxValues, minValues, labels);
        // This chart plots comfortScore values. The humidity percentages go to barChart below.
        LineChartView comfortTrendChart = this.getBinding().comfortTrendChart;
        ArrayList weights = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ordered, 10));
        for (WeatherSummary it : (Iterable<WeatherSummary>) ordered) {
            // Each point is one of four fixed scores from comfortScore, not a measured value.
            weights.add(this.comfortScore(it));
        }

        comfortTrendChart.setData(weights, labels);
        BarChartView barChart = this.getBinding().barChart;
        ArrayList humidityPercents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ordered, 10));
        for (WeatherSummary it : (Iterable<WeatherSummary>) ordered) {
            // For example, "120" becomes 100, "-5" becomes 0, and "65%" fails to parse and becomes
            // 62.
            humidityPercents.add(this.parseClampedPercent(it.getHumidity()));
        }

        ArrayList comfortHeights = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ordered, 10));
        for (WeatherSummary it : (Iterable<WeatherSummary>) ordered) {
            // Fixed bar comfortHeights: 70 for uncomfortable records, 45 for the rest.
            comfortHeights.add(this.isUncomfortable(it) ? 70 : 45);
        }

        // The bar chart gets humidity values, fixed bar heights and the shared labels, all of
        // equal length.
        barChart.setData(humidityPercents, comfortHeights, labels);
    }

    private static final void openLifeIndex(RecordsActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The life index screen opens with no extras, so it is not told which card was tapped.
        this$0.startActivity(new Intent(this$0, LifeIndexActivity.class));
    }

    private static final void onDeleteClicked(WeatherSummary $record, RecordsActivity this$0, View it) {
        Intrinsics.checkNotNullParameter($record, "$record");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The record is removed by its date key, not by object identity.
        RecordStore.INSTANCE.delete($record.getDateKey());
        Toaster.Logger.show("\u5df2\u5220\u9664\u8be5\u6761\u8bb0\u5f55");
        // The refresh reloads from the store, so the deleted record drops out of the counts,
        // charts and cards together.
        this$0.refresh();
    }


    private static final void onMoreClicked(List $records, View it) {
        Intrinsics.checkNotNullParameter($records, "$records");
        // The list here is the one captured at the last refresh. The message depends only on
        // whether there are more records than the four cards can show.
        Toaster.Logger.show(($records.size() > 4) ? "已展示最近4条记录" : "暂无更多记录");
    }

    private final boolean isUncomfortable(WeatherSummary record) {
        // The three fields are joined and searched as one string, so a listed word in any one of
        // them marks the record uncomfortable.
        String uncomfortable = record.getTempFeel() + record.getHumidityFeel() + record.getOutdoor();
        return StringsKt.contains(uncomfortable, "不适", false) || StringsKt.contains(uncomfortable, "偏冷", false) || StringsKt.contains(uncomfortable, "闷热", false) || StringsKt.contains(uncomfortable, "乏力", false);
    }

    private final boolean isComfortable(WeatherSummary record) {
        // These are exact matches, and any one of the three is enough.
        return Intrinsics.areEqual(record.getTempFeel(), "舒适")
                || Intrinsics.areEqual(record.getTempFeel(), "微凉")
                || Intrinsics.areEqual(record.getOutdoor(), "舒适正常");
    }

    private final float parseTemperature(String rawValue) {
        Float parsed = StringsKt.toFloatOrNull(rawValue);
        // An unparsable or null-parsed temp falls back to 18, so every record still gets a chart
        // point.
        return (float) (parsed != null ? parsed : 18.0F);
    }

    private final float parseClampedPercent(String rawValue) {
        Float parsed = StringsKt.toFloatOrNull(rawValue);
        float percent;
        if (parsed != null) {
            // Parsed values are clamped to the range 0 to 100. Unparsable text gets 62.
            percent = RangesKt.coerceIn(parsed.floatValue(), 0.0F, 100.0F);
        } else {
            percent = 62.0F;
        }

        return percent;
    }

    private final String formatMonthDay(String dateKey) {
        // For example, "2024-03-07" splits into three parts and becomes 3, "月", 7 plus the day
        // suffix, because parsing the parts as integers drops the leading zeros. A key with fewer
        // than three dash-separated parts is returned unchanged.
        List parts = StringsKt.split(dateKey, new String[]{"-"}, false, 0);
        if (parts.size() < 3) {
            return dateKey;
        } else {
            // The year part is never read. A non-numeric month or day returns the raw key.
            Integer value = StringsKt.toIntOrNull((String) parts.get(1));
            if (value != null) {
                int month = value.intValue();
                value = StringsKt.toIntOrNull((String) parts.get(2));
                if (value != null) {
                    int day = value.intValue();
                    return month + "月" + day + "\u65e5";
                }
            }

            return dateKey;
        }
    }

    private final float comfortScore(WeatherSummary record) {
        // A match of tempFeel or outdoor against either of the first two labels gives 3.0.
        // Otherwise tempFeel alone picks 2.3 or 1.4 for the next two labels, and every other value
        // gives 0.6.
        return !Intrinsics.areEqual(record.getTempFeel(), "\u8212\u9002") && !Intrinsics.areEqual(record.getOutdoor(), "\u8212\u9002\u6b63\u5e38") ? (Intrinsics.areEqual(record.getTempFeel(), "\u5fae\u51c9") ? 2.3F : (Intrinsics.areEqual(record.getTempFeel(), "\u504f\u51b7") ? 1.4F : 0.6F)) : 3.0F;
    }

    private final void updateCards(List<WeatherSummary> records) {
        // The four card bindings are listed in screen order, and slot i shows the i-th newest
        // record.
        Iterable cards = CollectionsKt.listOf(new RecordCardBinding[]{this.getBinding().recordCard1, this.getBinding().recordCard2, this.getBinding().recordCard3, this.getBinding().recordCard4});
        // The newest four records are taken by descending date key. Fewer than four records yields
        // a shorter list.
        List latest = CollectionsKt.take(CollectionsKt.sortedWith(records, new DescendingByDate<>()), 4);
        int index = 0;

        for (Object element : cards) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            RecordCardBinding item = (RecordCardBinding) element;
            // getOrNull returns null beyond the end of latest. For example, with two records,
            // slots 2 and 3 get null.
            WeatherSummary record = (WeatherSummary) CollectionsKt.getOrNull(latest, index);
            if (record == null) {
                // Slots without a record are set to GONE, so fewer than four records hide the
                // trailing cards. A filled slot is set back to VISIBLE on the next refresh.
                item.getRoot().setVisibility(View.GONE);
            } else {
                item.getRoot().setVisibility(View.VISIBLE);
                Intrinsics.checkNotNullExpressionValue(item, "item");
                this.bindRecord(item, record);
            }
            index = nextIndex;
        }

    }

    private final void bindRecord(RecordCardBinding card, WeatherSummary record) {
        card.dateText.setText((CharSequence) this.formatMonthDay(record.getDateKey()));
        TextView weatherText = card.weatherText;
        StringBuilder sb = new StringBuilder();
        String it = record.getWeather();
        // A blank weather text falls back to "晴", and a blank temp falls back to "--". For
        // example, weather "多云" with temp "20" shows "多云 20℃".
        StringBuilder lineBuilder = sb.append(StringsKt.isBlank(it) ? "晴" : it).append(' ');
        it = record.getTemp();
        weatherText.setText((CharSequence) lineBuilder.append(StringsKt.isBlank(it) ? "--" : it).append('℃').toString());
        card.tempFeelText.setText((CharSequence) record.getTempFeel());
        card.humidityFeelText.setText((CharSequence) record.getHumidityFeel());
        TextView laundryFishingText = card.laundryFishingText;
        lineBuilder = new StringBuilder();
        // The laundry and fishing values are shown as stored, with no blank fallback, separated by
        // two spaces.
        StringBuilder laundryFishingLine = lineBuilder.append("晾晒：").append(record.getLaundry()).append("  ");
        it = "垂钓：" + record.getFishing();
        laundryFishingText.setText((CharSequence) laundryFishingLine.append(it).toString());
        card.detailButton.setOnClickListener((v) -> openLifeIndex(this, v));
        // Each card's delete listener holds its own record, so it removes the record shown on that
        // card at the last refresh.
        card.deleteButton.setOnClickListener((v) -> onDeleteClicked(record, this, v));
    }


    /**
     * The companion carries no state or methods.
     */
    public static final RecordsActivity.Companion companion = new RecordsActivity.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

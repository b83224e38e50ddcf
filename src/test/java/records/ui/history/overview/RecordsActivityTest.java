/*
 * Fills RecordStore with five days of records and opens RecordsActivity. It then checks the
 * counters, the four newest cards, the humidity chart's grid labels, the more-button toasts, the
 * detail link and deletion. RecordStore.INSTANCE is shared state, so the test first deletes every
 * stored record to start from a known set.
 */
package records.ui.history.overview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.R;
import app.weather.lifeindex.LifeIndexActivity;
import storage.RecordStore;
import weather.WeatherSummary;

@RunWith(RobolectricTestRunner.class)
public class RecordsActivityTest {
    /**
     * Only the date and the five index texts vary between records; every other field takes the
     * same fixed value.
     */
    private static void save(String date, String tempFeel, String humidityFeel, String laundry, String fishing, String outdoor) {
        RecordStore.INSTANCE.save(date, "杭州", "20", "60", "晴", "东风2级", tempFeel, humidityFeel, laundry, fishing, outdoor, "");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void countsTheRecordsAndShowsTheNewestFour() {
        for (WeatherSummary old : RecordStore.INSTANCE.getAll()) {
            RecordStore.INSTANCE.delete(old.getDateKey());
        }
        // Saved out of date order; dates compare as text.
        save("2026-12-03", "舒适", "正常", "适宜", "正常", "紫外线强");
        save("2026-12-10", "偏冷", "正常", "一般", "口况极佳", "舒适正常");
        save("2026-12-01", "偏热", "闷热", "适宜", "较差", "风大不适");
        save("2026-12-12", "微凉", "干燥", "不适宜", "一般", "紫外线强");
        save("2026-12-05", "偏冷", "干燥", "一般", "较差", "风大不适");
        // A second save on one day replaces that day's record.
        save("2026-12-05", "偏热", "正常", "适宜", "正常", "紫外线强");
        // There are six saves but only five dates, so the summary reads 共5条记录. The 12-05 record
        // that counts is the second one. Had the first stayed, laundry 适宜 and fishing 正常/口况极佳
        // would each count 2 instead of 3.
        Activity activity = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // comfortable: 舒适, 舒适正常, 微凉; uncomfortable: 偏冷, 闷热+不适; laundry 适宜: 3; fishing 正常/口况极佳: 3
        assertEquals("3|2|3|3|共5条记录", String.join("|", text(root, R.id.comfortableCount), text(root, R.id.uncomfortableCount),
                text(root, R.id.suitableCount), text(root, R.id.normalCount), text(root, R.id.summaryText)));
        // Cards run newest first by date, so 12-12 leads and 12-01, the oldest, is left out. Dates
        // show without a leading zero, as in 12月5日.
        int[] cards = {R.id.recordCard1, R.id.recordCard2, R.id.recordCard3, R.id.recordCard4};
        String[] dates = {"12月12日", "12月10日", "12月5日", "12月3日"};
        for (int i = 0; i < 4; i++) {
            assertEquals(dates[i], text(root.findViewById(cards[i]), R.id.dateText));
        }
        // Card 1 holds the 12-12 record, whose laundry and fishing texts are 不适宜 and 一般, joined by
        // two spaces.
        assertEquals("晾晒：不适宜  垂钓：一般", text(root.findViewById(cards[0]), R.id.laundryFishingText));
        // The humidity chart's grid labels follow the bars' 0..80 scale, down to 0% on the bottom line.
        List<String> drawn = new ArrayList<>();
        // This canvas subclass records every drawText call instead of drawing. The first five
        // texts drawn are taken as the grid labels.
        root.findViewById(R.id.barChart).draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals("80%|60%|40%|20%|0%", String.join("|", drawn.subList(0, 5)));

        // With five records and four cards, the more button toasts that the latest four are shown.
        root.findViewById(R.id.moreButton).performClick();
        assertEquals("已展示最近4条记录", ShadowToast.getTextOfLatestToast());
        root.findViewById(cards[0]).findViewById(R.id.detailButton).performClick();
        // getNextStartedActivity returns the intent that the detail click started, so its
        // component names the activity opened.
        assertEquals(LifeIndexActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Deleting the 12-12 record removes it from the store and refreshes the screen in place.
        // The cards shift up, so 12-10 leads and 12-01 now fills the fourth card.
        root.findViewById(cards[0]).findViewById(R.id.deleteButton).performClick();
        assertEquals(4, RecordStore.INSTANCE.getAll().size());
        assertEquals("共4条记录", text(root, R.id.summaryText));
        assertEquals("12月10日", text(root.findViewById(cards[0]), R.id.dateText));
        assertEquals("12月1日", text(root.findViewById(cards[3]), R.id.dateText));
        // With four records, the four cards show all of them, so the more button now toasts that
        // there are no more.
        root.findViewById(R.id.moreButton).performClick();
        assertEquals("暂无更多记录", ShadowToast.getTextOfLatestToast());
    }
}

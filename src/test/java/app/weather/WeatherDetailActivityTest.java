/*
 * Checks that the weather detail screen shows, for each of its four scene tabs, the card that
 * AlmanacCalculator computes from the held report. The expected values come from the same
 * calculator, so the test checks the wiring between tabs and labels rather than the scoring
 * itself.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.activity.ActivityCard;
import app.almanac.AlmanacCalculator;
import app.weather.model.WeatherReport;

@RunWith(RobolectricTestRunner.class)
public class WeatherDetailActivityTest {
    @Test
    public void showsTheSceneCardsOfTheHeldReport() {
        // Stored before the activity is built, since the first tab is drawn from it at open.
        WeatherReport report = Reports.hold();
        WeatherDetailActivity activity = Robolectric.buildActivity(WeatherDetailActivity.class).setup().get();
        int[] tabs = {R.id.detailTabLaundry, R.id.detailTabFishing, R.id.detailTabRunning, R.id.detailTabGarden};
        // Tab 0 is drawn at open, from the report the repository holds.
        for (int tab = 0; tab < 4; tab++) {
            if (tab > 0) activity.findViewById(tabs[tab]).performClick();
            // The tab's position in `tabs` is the index AlmanacCalculator uses for that scene.
            ActivityCard card = AlmanacCalculator.INSTANCE.getActivityCard(tab, report);
            assertEquals(card.getTitle(), text(activity, R.id.detailTitleText));
            assertEquals(String.valueOf(card.getScore()), text(activity, R.id.detailTotalScoreText));
            assertEquals(AlmanacCalculator.INSTANCE.getSuitabilityLabel(card.getScore()), text(activity, R.id.detailSuitabilityText));
            assertEquals(card.getItems().get(0).getName(), text(activity, R.id.detailFirstNameText));
            // Fishing's pressure row shows the factor of 1012 hPa (0.92 × 35).
            if (tab == 1) assertEquals("32.2/35", text(activity, R.id.detailFirstScoreText));
        }
        // The report holds no warnings, so the fuse text reports that nothing was triggered.
        assertTrue(text(activity, R.id.detailFuseText).startsWith("当前未触发"));
        assertTrue(text(activity, R.id.detailUpdateText).startsWith("数据更新于"));
        activity.findViewById(R.id.detailBackButton).performClick();
        assertTrue(activity.isFinishing());
    }

    private static String text(WeatherDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

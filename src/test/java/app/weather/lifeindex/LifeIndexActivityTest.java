/*
 * Tests the life index screen. It clears every stored record, holds the 杭州 report, then opens the
 * screen and checks the header values taken from that report. Next it picks feeling chips, types a
 * mood and a note, and saves. Finally it reads the single stored record back field by field.
 */
package app.weather.lifeindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.R;
import app.weather.Reports;
import records.ui.history.overview.RecordsActivity;
import storage.RecordStore;
import weather.WeatherSummary;

@RunWith(RobolectricTestRunner.class)
public class LifeIndexActivityTest {
    @Test
    public void savesTheChosenChipsWithTheWeatherAndReadsThemBack() {
        // RecordStore is shared across tests, so old records are deleted by date key to make the
        // record count start at zero.
        for (WeatherSummary old : RecordStore.INSTANCE.getAll()) {
            RecordStore.INSTANCE.delete(old.getDateKey());
        }
        Reports.hold();
        LifeIndexActivity activity = Robolectric.buildActivity(LifeIndexActivity.class).setup().get();
        assertEquals("杭州", ((TextView) activity.findViewById(R.id.cityText)).getText().toString());
        assertEquals("22℃", ((TextView) activity.findViewById(R.id.temperatureText)).getText().toString());

        activity.findViewById(R.id.settingsButton).performClick();
        // The settings button opens the records history screen rather than a settings page.
        assertEquals(RecordsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.tempFeelComfort).performClick();
        activity.findViewById(R.id.laundryBad).performClick();
        activity.findViewById(R.id.fishingGreat).performClick();
        ((EditText) activity.findViewById(R.id.moodInput)).setText(" 开心 ");
        ((EditText) activity.findViewById(R.id.noteInput)).setText("晴");
        activity.findViewById(R.id.saveButton).performClick();
        // The toast counts stored records, which is 1 because the store was emptied first.
        assertEquals("已保存今日记录，共1条", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        List<WeatherSummary> records = RecordStore.INSTANCE.getAll();
        assertEquals(1, records.size());
        WeatherSummary record = records.get(0);
        // The wind is built from direction and level (东南风 + 3 + 级), the untouched humidity chip
        // stays 正常, and the note joins the trimmed mood and the note with "；".
        assertEquals("杭州|22|65|多云|东南风3级|舒适|正常|不适宜|口况极佳|舒适正常|开心；晴",
                String.join("|", record.getCity(), record.getTemp(), record.getHumidity(), record.getWeather(), record.getWind(),
                        record.getTempFeel(), record.getHumidityFeel(), record.getLaundry(), record.getFishing(),
                        record.getOutdoor(), record.getNote()));
    }
}

/*
 * Checks that MineEntryActivity lists the warnings held in Reports, one child row per warning in
 * the order given. When no warning is held, the list has no rows and the empty text shows instead.
 */
package personal.entry.screen;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.weather.Reports;
import warning.WeatherWarning;

@RunWith(RobolectricTestRunner.class)
public class MineEntryActivityTest {
    @Test
    public void listsTheWarningsOfTheHeldReport() {
        Reports.hold(new WeatherWarning("大风蓝色预警", "大风", "蓝色", "阵风7级"), new WeatherWarning("寒潮黄色预警", "寒潮", "黄色", "降温8℃"));
        // The warnings are held before the activity is built, and a new activity is built after
        // each hold, because the checks read the screen as it stands after setup.
        MineEntryActivity activity = Robolectric.buildActivity(MineEntryActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.warningList);
        assertEquals(2, list.getChildCount());
        assertEquals("寒潮黄色预警", ((TextView) list.getChildAt(1).findViewById(R.id.item_title_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyText).getVisibility());

        // Holding nothing must give zero rows and a visible empty text.
        Reports.hold();
        activity = Robolectric.buildActivity(MineEntryActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.warningList)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyText).getVisibility());
    }
}

/*
 * Tests the date calculator screen. An empty input must give a toast; for each day count, the
 * result labels must show today plus that many days, its weekday and a before/after badge. The
 * expected date is computed with Calendar in the same way, using the China locale.
 */
package datecalc.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class DateCalculatorActivityTest {
    @Test
    public void givesTheDateAndWeekdayThatManyDaysFromToday() {
        DateCalculatorActivity activity = Robolectric.buildActivity(DateCalculatorActivity.class).setup().get();
        // With nothing typed, tapping the action only shows a toast.
        activity.findViewById(R.id.actionText).performClick();
        assertEquals("请输入天数", ShadowToast.getTextOfLatestToast());

        int[] counts = {100, -3};
        String[] badges = {"100天后", "3天前"};
        for (int i = 0; i < counts.length; i++) {
            int days = counts[i];
            ((EditText) activity.findViewById(R.id.inputField)).setText(String.valueOf(days));
            activity.findViewById(R.id.actionText).performClick();
            Calendar expected = Calendar.getInstance(Locale.CHINA);
            expected.add(Calendar.DAY_OF_MONTH, days);
            // The pattern has no zero padding, so a date prints as, for example, 2025年3月7日.
            assertEquals(new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(expected.getTime()),
                    ((TextView) activity.findViewById(R.id.valueText)).getText().toString());
            assertEquals(new SimpleDateFormat("EEEE", Locale.CHINA).format(expected.getTime()),
                    ((TextView) activity.findViewById(R.id.statusText)).getText().toString());
            // 100 gives 100天后. A negative count uses its absolute value, so -3 gives 3天前.
            assertEquals(badges[i], ((TextView) activity.findViewById(R.id.badgeText)).getText().toString());
        }
    }
}

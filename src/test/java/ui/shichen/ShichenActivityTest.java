/*
 * Checks how ShichenActivity maps a typed time to a named two-hour period. Each result is read
 * back as the normalized time, the range text and a one-character name. The activity opens with
 * the current time already mapped, and a query runs on a click of the cardSubtitle view.
 */
package ui.shichen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class ShichenActivityTest {
    private final ShichenActivity activity = Robolectric.setupActivity(ShichenActivity.class);
    private final TextView input = activity.findViewById(R.id.cardContent);
    private final TextView time = activity.findViewById(R.id.cardLike);
    private final TextView range = activity.findViewById(R.id.cardTime);
    private final TextView name = activity.findViewById(R.id.cardName);

    /**
     * Types the text, clicks the query view, and returns the time and the range joined by a space;
     * both read -- when the time is refused.
     */
    private String query(String text) {
        input.setText(text);
        activity.findViewById(R.id.cardSubtitle).performClick();
        return time.getText() + " " + range.getText();
    }

    @Test
    public void mapsTimesToShichen() {
        // Opens with the current time already mapped.
        assertNotEquals("--", name.getText().toString());
        // Digits without a colon are read as hours, then two digits of minutes: 930 gives 09:30
        // and 1259 gives 12:59.
        assertEquals("09:30 巳时 (09:00-11:00)", query("930"));
        assertEquals("巳", name.getText().toString());
        // The 23:00-01:00 period wraps past midnight, so 00:10 and 23:05 fall in the same period.
        assertEquals("00:10 子时 (23:00-01:00)", query("0:10"));
        assertEquals("23:05 子时 (23:00-01:00)", query("23\uff1a05"));
        assertEquals("01:00 丑时 (01:00-03:00)", query("1 : 00"));
        assertEquals("12:59 午时 (11:00-13:00)", query("1259"));
        assertEquals("22:00 亥时 (21:00-23:00)", query("22:00"));
        // Editing the input after a query resets the name to --.
        input.append("1");
        assertEquals("--", name.getText().toString());
    }

    @Test
    public void rejectsBadTimes() {
        assertEquals("-- --", query(""));
        assertEquals("\u8bf7\u9009\u62e9\u73b0\u4ee3\u65f6\u523b", ShadowToast.getTextOfLatestToast());
        // Refused inputs: an hour or minute out of range, three parts, five digits, letters, and
        // the two digits 95.
        for (String bad : new String[]{"24:00", "12:60", "1:2:3", "12345", "ab:cd", "95"}) {
            // Clearing the toasts makes each check see only the toast from its own query.
            ShadowToast.reset();
            assertEquals(bad, "-- --", query(bad));
            assertEquals(bad, "\u8bf7\u9009\u62e9\u6b63\u786e\u7684\u65f6\u95f4", ShadowToast.getTextOfLatestToast());
        }
    }
}

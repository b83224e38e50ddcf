/*
 * Drives WindSpeedConverterActivity. convert() types a value, taps convert and returns the latest
 * toast, and pick() opens a unit button's popup and taps one option by view id. The conversion
 * test chains unit changes to check m/s, km/h, knot and mph results and the copied text. The
 * rejection test checks the messages for empty, non-numeric and negative input, and that nothing
 * can be copied.
 */
package app.obsalor.ui;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class WindSpeedConverterActivityTest {
    private final WindSpeedConverterActivity activity = Robolectric.setupActivity(WindSpeedConverterActivity.class);
    private final TextView input = activity.findViewById(R.id.speed_input);
    private final TextView target = activity.findViewById(R.id.target_result_text);

    private String convert(String value) {
        input.setText(value);
        activity.findViewById(R.id.convert_button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private void pick(int side, int option) {
        activity.findViewById(side).performClick();
        // The option is looked up in the content view of the application's latest popup window, so
        // it must follow the unit button tap.
        Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(option).performClick();
    }

    @Test
    public void convertsThroughMetersPerSecond() {
        convert("3");
        // With the default units, 3 m/s in gives 3 m/s out.
        assertEquals("3m/s", target.getText().toString());
        pick(R.id.target_unit_button, R.id.listTitle);
        convert("10");
        // 10 m/s × 3.6 = 36 km/h.
        assertEquals("36km/h", target.getText().toString());
        pick(R.id.source_unit_button, R.id.listTitle);
        pick(R.id.target_unit_button, R.id.listSubtitle);
        convert("10");
        assertEquals("10km/h", ((TextView) activity.findViewById(R.id.source_result_text)).getText().toString());
        // 10 km/h is 2.778 m/s, and 2.778 ÷ 0.5144 ≈ 5.4 kn.
        assertEquals("5.4kn", target.getText().toString());
        pick(R.id.target_unit_button, R.id.listAction);
        // The option ids are list positions, here listTitle for km/h, listSubtitle for knots and
        // listAction for mph.
        assertEquals("英里/时 mph", ((TextView) activity.findViewById(R.id.target_unit_text)).getText().toString());
        convert("0");
        // Zero is accepted; only negatives are refused.
        assertEquals("0mph", target.getText().toString());
        activity.findViewById(R.id.copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text pairs the source and target values with their units.
        assertEquals("0km/h = 0mph", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void rejectsBadInput() {
        assertEquals("请输入风速数值", convert(""));
        assertEquals("请输入正确的风速数值", convert("fast"));
        // Even -0.1 is rejected as negative.
        assertEquals("风速不能为负数", convert("-0.1"));
        activity.findViewById(R.id.copy_button).performClick();
        assertEquals("暂无可复制结果", ShadowToast.getTextOfLatestToast());
    }
}

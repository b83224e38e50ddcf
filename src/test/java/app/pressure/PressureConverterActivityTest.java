/*
 * Tests the pressure converter screen by driving it the way a user would. Each test picks units
 * from popup menus, types a value, taps the convert control and then reads the result labels or
 * the latest toast. The `activity` field and the two text views are built once for each test
 * method, so the two tests do not share screen state.
 */
package app.pressure;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class PressureConverterActivityTest {
    private final PressureConverterActivity activity = Robolectric.setupActivity(PressureConverterActivity.class);
    private final TextView input = activity.findViewById(R.id.input_field);
    private final TextView target = activity.findViewById(R.id.extra_text);

    /**
     * Types the value and taps the title, which starts the conversion. It returns the newest toast
     * text, which may come from an earlier action if this tap showed no toast.
     */
    private String convert(String value) {
        input.setText(value);
        activity.findViewById(R.id.title_text).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Tapping a row opens a popup window. The option is then looked up inside the content view of
     * the most recent popup, so each call must open its own popup before it picks.
     */
    private void pick(int side, int option) {
        activity.findViewById(side).performClick();
        Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(option).performClick();
    }

    @Test
    public void convertsThroughHectopascal() {
        pick(R.id.row_one, R.id.millimeter_mercury_text);
        pick(R.id.row_two, R.id.inch_mercury_text);
        assertEquals("毫米汞柱 mmHg", ((TextView) activity.findViewById(R.id.label_text)).getText().toString());
        // 760 mmHg is one standard atmosphere, so the result is 29.92 inHg; switching the target
        // gives 1013.25 hPa.
        convert("760");
        assertEquals("760mmHg", ((TextView) activity.findViewById(R.id.value_text)).getText().toString());
        assertEquals("29.92inHg", target.getText().toString());
        pick(R.id.row_two, R.id.hectopascal_text);
        convert("760");
        assertEquals("1013.25hPa", target.getText().toString());
        // The subtitle clears the result back to "--". After that, copying has nothing to copy, so
        // it only shows a toast.
        activity.findViewById(R.id.subtitle_text).performClick();
        assertEquals("--", target.getText().toString());
        assertEquals("暂无可复制结果", click(R.id.detail_text));
    }

    private String click(int id) {
        activity.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void rejectsBadInput() {
        assertEquals("请输入气压数值", convert(" "));
        // 1e400 is beyond the range of a double, so Java parses it as infinity; the test expects
        // it to be rejected as a malformed number.
        assertEquals("请输入正确的气压数值", convert("1e400"));
        assertEquals("气压必须大于0", convert("0"));
    }
}

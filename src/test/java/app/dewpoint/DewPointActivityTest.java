/*
 * Exercises DewPointActivity through its inputs and buttons. calculate() fills the temperature and
 * relative humidity, taps calculate and returns the latest toast, and the rejection test compares
 * that toast with each validation message. Results, copying to the clipboard and clearing are
 * checked through the summary and dew point views.
 */
package app.dewpoint;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.widget.TextView;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class DewPointActivityTest {
    /**
     * JUnit creates a new instance for each test method, so these initialisers give every test a
     * freshly set-up activity.
     */
    private final DewPointActivity activity = Robolectric.setupActivity(DewPointActivity.class);
    private final TextView temperature = activity.findViewById(R.id.temperature_input);
    private final TextView humidity = activity.findViewById(R.id.humidity_input);
    private final TextView summary = activity.findViewById(R.id.temp_humidity_view);
    private final TextView dewPoint = activity.findViewById(R.id.dew_point_view);

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String calculate(String temperatureText, String humidityText) {
        temperature.setText(temperatureText);
        humidity.setText(humidityText);
        click(R.id.calculate_button);
        // Returns the latest toast even when this tap showed none, in which case it can be an
        // older one.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void computesDewPointAndCopiesIt() {
        calculate("25", "60");
        assertEquals("25℃ / 60%RH", summary.getText().toString());
        // 25 °C at 60 %RH gives 16.7 °C, shown with one decimal.
        assertEquals("16.7℃", dewPoint.getText().toString());
        click(R.id.copy_button);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds two lines, the summary first and then the dew point.
        assertEquals("温度/湿度: 25℃ / 60%RH\n露点温度: 16.7℃", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制结果", ShadowToast.getTextOfLatestToast());
        // 100 %RH: the dew point is the temperature itself.
        calculate("-10.5", "100");
        assertEquals("-10.5℃", dewPoint.getText().toString());
    }

    @Test
    public void rejectsBadInputAndClears() {
        // A temperature made only of whitespace counts as missing.
        assertEquals("请输入当前温度", calculate(" ", "50"));
        assertEquals("请输入相对湿度", calculate("20", ""));
        assertEquals("请输入正确的温度", calculate("abc", "50"));
        // -274 lies below absolute zero, -273.15 °C.
        assertEquals("温度低于绝对零度", calculate("-274", "50"));
        assertEquals("请输入正确的相对湿度", calculate("20", "NaN"));
        // Humidity must satisfy 0 < RH ≤ 100: both 0 and 100.5 fail, while 100 passes in the first
        // test.
        assertEquals("相对湿度需大于0且不超过100", calculate("20", "0"));
        assertEquals("相对湿度需大于0且不超过100", calculate("20", "100.5"));
        // After only failed inputs, no result is shown.
        assertEquals("--", dewPoint.getText().toString());
        calculate("20", "50");
        // Editing an input after a result resets the dew point, so a stale value is neither shown
        // nor copied.
        temperature.setText("21");
        assertEquals("--", dewPoint.getText().toString());
        click(R.id.copy_button);
        assertEquals("暂无可复制结果", ShadowToast.getTextOfLatestToast());
        calculate("20", "50");
        // Clear empties the inputs and resets the summary to its placeholder.
        click(R.id.clear_button);
        assertEquals("", temperature.getText().toString());
        assertEquals("--", summary.getText().toString());
    }
}

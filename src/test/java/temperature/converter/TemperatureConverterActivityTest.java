/*
 * Drives TemperatureConverterActivity through its input field, its convert, copy and clear buttons
 * and its unit popups. Results are read from the source and target texts, and messages from the
 * latest toast. JUnit makes a new test instance for each method, so the field initializers set up
 * a fresh activity and the two tests share no screen state.
 */
package temperature.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class TemperatureConverterActivityTest {
    private final TemperatureConverterActivity activity = Robolectric.setupActivity(TemperatureConverterActivity.class);
    private final TextView input = activity.findViewById(R.id.input_edit_text);
    private final TextView source = activity.findViewById(R.id.source_result_text);
    private final TextView target = activity.findViewById(R.id.target_result_text);

    /**
     * Returns the latest toast, which the rejection test reads as the error message.
     */
    private String convert(String value) {
        input.setText(value);
        activity.findViewById(R.id.convert_button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the unit popup of one side and taps an option; returns the popup's content. */
    private View pick(int side, int option) {
        activity.findViewById(side).performClick();
        // The popup is found through the application shadow as the latest PopupWindow, so this
        // lookup must follow the click that opens it.
        View popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(option).performClick();
        return popup;
    }

    @Test
    public void convertsAndCopies() {
        // The default units are Celsius to Fahrenheit: 100 × 9/5 + 32 = 212, shown without
        // decimals.
        convert("100");
        assertEquals("100℃", source.getText().toString());
        assertEquals("212℉", target.getText().toString());
        // Copy joins the two result texts as "source = target".
        activity.findViewById(R.id.copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100℃ = 212℉", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制结果", ShadowToast.getTextOfLatestToast());

        // The screen root is padded by the status bar, the popup is not.
        View popup = pick(R.id.target_unit_button, R.id.kelvin_text);
        assertEquals(popup.getPaddingBottom(), popup.getPaddingTop());
        assertTrue(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getPaddingTop() > 0);
        // Changing a unit resets the target to -- until the next conversion.
        assertEquals("--", target.getText().toString());
        assertEquals("开尔文 K", ((TextView) activity.findViewById(R.id.target_unit_text)).getText().toString());
        // -273.15 ℃ + 273.15 = 0 K, shown as 0K with no fraction.
        convert("-273.15");
        assertEquals("0K", target.getText().toString());
        pick(R.id.source_unit_button, R.id.fahrenheit_text);
        // From Fahrenheit: (98.6 − 32) × 5/9 = 37 ℃, and 37 + 273.15 gives 310.15K.
        convert("98.6");
        assertEquals("310.15K", target.getText().toString());
    }

    @Test
    public void rejectsBadInputAndClears() {
        assertEquals("请输入温度数值", convert("  "));
        assertEquals("请输入正确的温度数值", convert("abc"));
        // In Celsius, the source unit in this test, -273.16 is just under absolute zero, so it is
        // refused.
        assertEquals("温度低于绝对零度", convert("-273.16"));
        // After only failed conversions there is no result to copy.
        activity.findViewById(R.id.copy_button).performClick();
        assertEquals("暂无可复制结果", ShadowToast.getTextOfLatestToast());
        convert("20");
        // Editing the input after a conversion resets the target to --.
        input.append("1");
        assertEquals("--", target.getText().toString());
        convert("20");
        // Clear empties the input and resets the results to --.
        activity.findViewById(R.id.clear_button).performClick();
        assertEquals("", input.getText().toString());
        assertEquals("--", source.getText().toString());
    }
}

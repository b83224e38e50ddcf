/*
 * Tests the weight converter screen. A kilogram value is typed and the convert button tapped; the
 * result labels and the error toasts are then read. It also checks that editing the input resets
 * the results to "--".
 */
package app.weight;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class WeightConverterActivityTest {
    private final WeightConverterActivity activity = Robolectric.setupActivity(WeightConverterActivity.class);
    private final TextView input = activity.findViewById(R.id.weight_input);
    private final TextView jin = activity.findViewById(R.id.jin_text);
    private final TextView pound = activity.findViewById(R.id.pound_text);

    private String convert(String kg) {
        input.setText(kg);
        activity.findViewById(R.id.convert_button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void convertsKilogramsAndChecksInput() {
        // The padding is trimmed. 1.5 kg × 2 = 3 斤, and 1.5 × 2.20462 ≈ 3.307, shown as 3.31 磅 to
        // two decimals.
        convert(" 1.5 ");
        assertEquals("1.5 kg=3 斤", jin.getText().toString());
        assertEquals("1.5 kg=3.31 磅", pound.getText().toString());
        // Changing the text without converting clears the old results to "--".
        input.setText("2");
        assertEquals("--", jin.getText().toString());
        // Zero is accepted and converts to 0.
        convert("0");
        assertEquals("0 kg=0 磅", pound.getText().toString());
        assertEquals("请输入重量数值", convert(""));
        assertEquals("请输入正确的重量数值", convert("1.2.3"));
        // A negative value shows an error toast and leaves the result at "--".
        assertEquals("重量不能为负数", convert("-1"));
        assertEquals("--", pound.getText().toString());
    }
}

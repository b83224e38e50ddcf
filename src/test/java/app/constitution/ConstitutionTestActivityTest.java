/*
 * Walks ConstitutionTestActivity's 28-question questionnaire, choosing option indices per question
 * group, and reads the result title after the loading delay. The test first checks that advancing
 * without a choice is refused. It then checks how the answers become a main type and an optional
 * secondary type, and finally that using the result stores it in ConstitutionRecorder. Each
 * answer() call begins with the retest button, so every run starts again from the first question.
 */
package app.constitution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.R;
import app.weather.Reports;

@RunWith(RobolectricTestRunner.class)
public class ConstitutionTestActivityTest {
    private ConstitutionTestActivity activity;

    /** Answers the 28 questions (4 气虚, 3 阳虚, 3 阴虚, …, 3 平和 last) and waits out the loading page. */
    private String answer(int qiXu, int yangXu, int pingHe) {
        activity.findViewById(R.id.retestButton).performClick();
        int[] rows = {R.id.optionRow0, R.id.optionRow1, R.id.optionRow2, R.id.optionRow3, R.id.optionRow4};
        for (int q = 0; q < 28; q++) {
            // Questions 0–3 take qiXu, 4–6 take yangXu, 25–27 take pingHe, and all others take
            // option 0, the first row.
            int option = q < 4 ? qiXu : q < 7 ? yangXu : q >= 25 ? pingHe : 0;
            activity.findViewById(rows[option]).performClick();
            activity.findViewById(R.id.nextButton).performClick();
        }
        // Advances the main looper by 2.5 s of virtual time so that the loading page's delayed
        // switch to the result runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return ((TextView) activity.findViewById(R.id.resultTitle)).getText().toString();
    }

    @Test
    public void scoresTheAnswersAndRecordsTheResult() {
        Reports.hold();
        activity = Robolectric.buildActivity(ConstitutionTestActivity.class).setup().get();
        activity.findViewById(R.id.nextButton).performClick();
        assertEquals("请选择一个选项", ShadowToast.getTextOfLatestToast());

        // Choosing the first option everywhere gives 平和质.
        assertEquals("平和质", answer(0, 0, 0));
        // 平和 20 and 气虚 10 (raw 8 of 16): still 平和质.
        assertEquals("平和质", answer(2, 0, 4));
        // 气虚 20, 阳虚 15: a gap of 5 shows no secondary type.
        assertEquals("气虚质", answer(4, 3, 0));
        // With all three 阳虚 questions at option 4 the gap shrinks, and the secondary type appears
        // after a plus sign.
        assertEquals("气虚质+阳虚质", answer(4, 4, 0));
        // The result page also carries a weather line, here the one expected after Reports.hold().
        assertTrue(((TextView) activity.findViewById(R.id.weatherCityTemp)).getText().toString().startsWith("杭州 15℃~25℃"));

        activity.findViewById(R.id.useResultButton).performClick();
        assertEquals("已使用气虚质+阳虚质", ShadowToast.getTextOfLatestToast());
        assertTrue(ConstitutionRecorder.INSTANCE.isRecorded());
        assertEquals("气虚质+阳虚质", ConstitutionRecorder.INSTANCE.getTypeName());
    }
}

/*
 * Checks FeedbackActivity's type chips, character counter and submit flow through a view binding
 * on the content root. The chips act as a single-choice group in which tapping the checked chip
 * leaves it checked. Submitting clears both inputs and the counter but keeps the chosen chip, and
 * a repeated submit inside two seconds is ignored.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import feedbackbinding.FeedbackBinding;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Test
    public void keepsOneChipCheckedAndClearsOnSubmit() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The binding is made on the first child of android.R.id.content, which is the inflated
        // layout root.
        FeedbackBinding b = FeedbackBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        b.radioLag.performClick();
        b.radioOther.performClick();
        // A second tap on the chip that is already checked must not uncheck it.
        b.radioOther.performClick();
        assertFalse(b.radioLag.isChecked());
        assertTrue(b.radioOther.isChecked());

        b.contentInput.setText("很好用啊");
        b.contactInput.setText("qq 123");
        // The counter counts the content field only: four characters of a 160 limit.
        assertEquals("4/160", b.counterText.getText().toString());
        b.submitButton.performClick();
        assertEquals("", b.contentInput.getText().toString());
        assertEquals("", b.contactInput.getText().toString());
        assertEquals("0/160", b.counterText.getText().toString());
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(b.radioOther.isChecked());

        // A second tap within two seconds is ignored.
        b.contentInput.setText("again");
        b.submitButton.performClick();
        assertEquals("again", b.contentInput.getText().toString());
    }
}

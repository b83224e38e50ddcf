/*
 * Starts NinthPageActivity under Robolectric and checks that its title reads 第九页 and that a click
 * on the back button finishes the activity; setup() runs create, start and resume before any view
 * is read.
 */
package ninthpage.tool.page.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class PlainPagesTest {
    @Test
    public void cardNineOpensWithTitleAndGoesBack() {
        Activity ninth = Robolectric.buildActivity(NinthPageActivity.class).setup().get();
        assertEquals("第九页", ((TextView) ninth.findViewById(R.id.titleText)).getText().toString());
        ninth.findViewById(R.id.backButton).performClick();
        assertTrue(ninth.isFinishing());
    }
}

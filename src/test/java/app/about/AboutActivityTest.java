/*
 * Starts the About screen and checks the app name and version text it shows.
 */
package app.about;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsAppNameAndVersionFromThePackageManager() {
        // setup() runs the activity through create, start and resume, so its views are filled in.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("天气", ((TextView) activity.findViewById(R.id.app_name)).getText().toString());
        // The version name is shown with a V prefix.
        assertEquals("V1.0.0", ((TextView) activity.findViewById(R.id.version_text)).getText().toString());
    }
}

/*
 * Starts WebViewActivity with url and title extras. It checks that the url is loaded into the
 * WebView and the title is shown, and that a blank url gives a toast and finishes the activity.
 */
package web.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * Builds the launch intent, putting the url and the fixed title into the url and title extras.
     */
    private static Intent intent(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("title", "隐私政策");
    }

    @Test
    public void loadsTheGivenUrlWithItsTitle() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent("https://example.com/a.html")).setup().get();
        // The WebView shadow records the last url passed to it, so the check needs no network.
        assertEquals("https://example.com/a.html", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void blankUrlToastsAndCloses() {
        // A url made only of spaces counts as blank.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent("  ")).setup().get();
        assertEquals("url 不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}

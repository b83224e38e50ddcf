/*
 * Tests the privacy dialog on a plain host activity. The dialog's links must open WebViewActivity
 * with a URL chosen by the app's CHANNEL meta-data, and the agree button must store consent, run
 * the close callback and dismiss. The channel is changed between two clicks, which shows the value
 * is read at each click and not when the dialog is built.
 */
package app.privacy.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.util.SpUtils;
import web.browser.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
    @Test
    public void linksOpenTheChannelsPagesAndAgreeStoresConsent() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda record the callback, since captured locals must be
        // effectively final.
        boolean[] closed = {false};
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        PrivacyDialog dialog = new PrivacyDialog(host, () -> {
            closed[0] = true;
            return Unit.INSTANCE;
        });
        dialog.show();

        // The manifest's channel is none of 10010/10014: the default page, opened in WebViewActivity.
        dialog.findViewById(R.id.privacyButton).performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals("https://example.com/privacy.html", page.getStringExtra("url"));
        assertEquals(WebViewActivity.class.getName(), host.getPackageManager().resolveActivity(page, 0).activityInfo.name);

        // Changes the CHANNEL value in the package's stored meta-data, so the next link click
        // builds a per-channel URL.
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", "10014");
        dialog.findViewById(R.id.userAgreementButton).performClick();
        assertEquals("https://example.com/10014/agreement.html", shadowOf(host).getNextStartedActivity().getStringExtra("url"));
        // Opening the links does not count as closing; only the agree button runs the callback.
        assertFalse(closed[0]);

        dialog.findViewById(R.id.agreeButton).performClick();
        assertTrue(SpUtils.getDefault().getBoolean("agreementUseProtocol", false));
        assertTrue(closed[0]);
        assertFalse(dialog.isShowing());
    }
}

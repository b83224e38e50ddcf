/*
 * Launches WeatherMainActivity once against a WeatherStubServer on stubs/data, agrees to the
 * privacy dialog if it is showing, and waits until the current temperature leaves its "--"
 * placeholder. It then draws the decor view into a bitmap at a fixed 411×891 dp xhdpi screen,
 * writes it as a PNG under target, and prints every shown non-empty text depth first. The finally
 * block stops the server even when setup or waiting throws.
 */
package app.pkg.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.R;
import app.weather3.WeatherApi;
import weatherstub.WeatherStubServer;

/**
 * Not a test: starts the app for a look. Runs the stand-in weather server, opens the launcher,
 * agrees to the privacy dialog, waits for the weather, saves the screen to
 * target/start-screen.png and prints the texts on it.
 * mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        WeatherStubServer server = new WeatherStubServer(0, Path.of("stubs/data"));
        server.start();
        WeatherApi.setBaseUrl(server.baseUrl());
        try {
            WeatherMainActivity activity = Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
            Dialog privacy = ShadowDialog.getLatestDialog();
            // The dialog may be absent or already closed, so it is agreed to only while it is
            // showing.
            if (privacy != null && privacy.isShowing()) {
                System.out.println("Privacy dialog shown; agreeing.");
                privacy.findViewById(R.id.agreeButton).performClick();
            }
            TextView temperature = activity.findViewById(R.id.currentTempText);
            // Borrows the looper-pumping waitFor from WeatherMainActivityTest, which gives up
            // after roughly five seconds.
            WeatherMainActivityTest.waitFor(() -> !temperature.getText().toString().startsWith("--"));

            View screen = activity.getWindow().getDecorView();
            // The bitmap is ARGB_8888 and sized to the laid-out decor view; the NATIVE graphics
            // mode set on the class lets draw() produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                // The quality value 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/start-screen.png; visible texts:");
            printTexts(screen);
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, so the texts print depth first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

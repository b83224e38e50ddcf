/*
 * Robolectric tests of the city list screen against a local weather stub server. Each test starts
 * with 北京 selected and 上海 added. The tests check the rows' weather, tap-to-switch, behaviour when
 * fetches fail, swipe-to-delete with confirmation, and the ten-city limit.
 */
package app.city.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.R;
import app.util.SpUtils;
import app.weather3.WeatherApi;
import city.CityInfo;
import city.CityManager;
import repository.WeatherRepository;
import weatherstub.WeatherStubServer;

@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {
    private static final CityInfo BEIJING = new CityInfo("北京", "北京市", "101010100", "39.9042", "116.4074", false);
    private static final CityInfo SHANGHAI = new CityInfo("上海", "上海市", "101020100", "31.2304", "121.4737", false);
    private WeatherStubServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Serves the canned weather responses from stubs/data, and WeatherApi is then pointed at
        // this server.
        server = new WeatherStubServer(0, Path.of("stubs/data"));
        server.start();
        WeatherApi.setBaseUrl(server.baseUrl());
        // An empty stored list (no fallback cities), then 北京 selected and 上海 added.
        SpUtils.getDefault().putString("tq13_city_list", "[]");
        CityManager.instance.selectCity(BEIJING);
        CityManager.instance.addCity(SHANGHAI);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls the condition up to 200 times, advancing the main looper 50 ms each round so posted
     * results arrive. It fails with "timed out" after that.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /**
     * Rows follow the stored list order, so index 0 is 北京 and index 1 is 上海.
     */
    private View row(int index) {
        return ((LinearLayout) activity.findViewById(R.id.cityContainer)).getChildAt(index);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Sends a down at x 300, then a move and an up at x 100: a 200-pixel drag to the left on the
     * row's foreground.
     */
    private void swipeLeft(View row) {
        View foreground = row.findViewById(R.id.foreground);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            foreground.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 10, 0));
        }
    }

    @Test
    public void listShowsSavedCitiesWithWeatherAndTapSwitches() throws Exception {
        activity = Robolectric.setupActivity(CityListActivity.class);
        // The weather loads asynchronously, so the test waits until the last row shows its
        // temperature.
        waitFor(() -> text(row(1), R.id.temperature).equals("11℃"));
        assertEquals("北京", text(row(0), R.id.cityName));
        assertEquals("-1℃", text(row(0), R.id.temperature));
        assertEquals("晴 · 体感-3℃", text(row(0), R.id.weatherDesc));
        // Only the selected city's row shows the current tag.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.currentTag).getVisibility());
        assertEquals("上海", text(row(1), R.id.cityName));

        // Tapping a row selects its city, makes it the repository's current report, sets RESULT_OK
        // and finishes the screen.
        row(1).findViewById(R.id.foreground).performClick();
        assertEquals("上海", CityManager.instance.loadSelectedCity().getName());
        assertEquals("上海", WeatherRepository.INSTANCE.getCurrent().getCity().getName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedFetchDoesNotRebuildAndRefetchAtOnce() throws Exception {
        // With the server stopped before the screen opens, every fetch fails.
        server.stop();
        activity = Robolectric.setupActivity(CityListActivity.class);
        View first = row(0);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // After about a second of looper time the first row is still the same view object, so the
        // failure did not trigger a rebuild and a new fetch.
        assertSame(first, row(0));
    }

    @Test
    public void swipeDeletesAfterConfirmButKeepsLastCityAndAddStopsAtTen() throws Exception {
        activity = Robolectric.setupActivity(CityListActivity.class);
        // Swiping reveals the delete panel, and deleting still needs the dialog's confirm button.
        swipeLeft(row(1));
        View delete = row(1).findViewById(R.id.deletePanel);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Both the displayed rows and the stored list drop to one city.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.cityContainer)).getChildCount());
        assertEquals(1, CityManager.instance.loadCityList().size());

        // Swiping the only remaining row shows a toast and keeps its delete panel hidden.
        swipeLeft(row(0));
        assertEquals("最后一个城市不能删除", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(0).findViewById(R.id.deletePanel).getVisibility());

        // Adds ten hot cities to fill the list to the cap, so the add button then refuses with a
        // toast.
        for (CityInfo city : CityManager.instance.hotCities().subList(0, 10)) CityManager.instance.addCity(city);
        activity.findViewById(R.id.addButton).performClick();
        assertEquals("最多添加10个城市", ShadowToast.getTextOfLatestToast());
    }
}

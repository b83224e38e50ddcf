/*
 * Drives the city picker screen against a local WeatherStubServer whose catalogue gains one extra
 * city. Each test checks that a hot-city tap, a search, a location fix or a refused permission
 * updates the selected city, the recent list, the weather repository, the toast and the activity
 * result as expected. setUp builds the data folder, starts the server, points WeatherApi at it,
 * empties the saved city list, resets the selection, marks fine location as granted in CityManager
 * and only then creates the activity. gridTexts and click read and tap the grid; tearDown stops
 * the server.
 */
package app.city.picker;

import static app.city.list.CityListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.R;
import app.util.SpUtils;
import app.weather3.WeatherApi;
import city.CityManager;
import repository.WeatherRepository;
import weatherstub.WeatherStubServer;

@RunWith(RobolectricTestRunner.class)
public class CityPickerActivityTest {
    /**
     * The one permission that both CityManager and the Robolectric application shadow are told
     * about.
     */
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WeatherStubServer server;
    private CityPickerActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server knows one city (三亚, without weather) that the app's own catalogue lacks.
        Path data = folder.getRoot().toPath();
        // The copied catalogue with one appended CSV row of id, name, province, latitude and
        // longitude; the leading newline keeps that row separate even if the source file has no
        // trailing newline.
        Files.writeString(data.resolve("cities.csv"),
            Files.readString(Path.of("stubs/data/cities.csv")) + "\n101310201,三亚,海南省,18.2528,109.5119\n");
        // The weather folder is linked rather than extended, so the appended city has no weather
        // file, which the search test relies on.
        Files.createSymbolicLink(data.resolve("weather"), Path.of("stubs/data/weather").toAbsolutePath());
        // Port 0 lets the server take a free port, which baseUrl() then reports.
        server = new WeatherStubServer(0, data);
        server.start();
        WeatherApi.setBaseUrl(server.baseUrl());
        // An empty JSON list, so the recent-city assertions see only the picks made in the test.
        SpUtils.getDefault().putString("tq13_city_list", "[]");
        CityManager.instance.selectCity(CityManager.instance.defaultCity());
        // Set before setupActivity so that the activity sees the grant from its first lifecycle
        // pass.
        CityManager.instance.setPermissionGranted(FINE, true);
        activity = Robolectric.setupActivity(CityPickerActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Flattens the grid in display order: a direct TextView child, such as a status line, counts
     * as one entry, and any other child is read as a LinearLayout row whose TextViews are added
     * left to right.
     */
    private List<String> gridTexts() {
        List<String> texts = new ArrayList<>();
        LinearLayout grid = activity.findViewById(R.id.gridContainer);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof TextView) texts.add(((TextView) grid.getChildAt(i)).getText().toString());
            else for (int j = 0; j < ((LinearLayout) grid.getChildAt(i)).getChildCount(); j++) {
                texts.add(((TextView) ((LinearLayout) grid.getChildAt(i)).getChildAt(j)).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Maps a flat index from gridTexts back to a cell, assuming rows of four; for example, index 6
     * is row 1, column 2. This only holds while every grid child is a row, and an absent name
     * gives index -1.
     */
    private void click(List<String> names, String name) {
        LinearLayout grid = activity.findViewById(R.id.gridContainer);
        int index = names.indexOf(name);
        ((LinearLayout) grid.getChildAt(index / 4)).getChildAt(index % 4).performClick();
    }

    @Test
    public void hotCityPickSelectsItAndLoadsItsWeather() throws Exception {
        click(gridTexts(), "上海");
        // The asserts below need the pick to have finished the activity, so the test waits for
        // that first.
        waitFor(activity::isFinishing);
        assertEquals("上海", CityManager.instance.loadSelectedCity().getName());
        assertEquals("上海", CityManager.instance.loadRecentCities().get(0).getName());
        assertEquals("上海", WeatherRepository.INSTANCE.getCurrent().getCity().getName());
        assertTrue(WeatherRepository.INSTANCE.isLoaded());
        assertEquals("已切换到上海", ShadowToast.getTextOfLatestToast());
        // A city picked by hand is not recorded as the located one.
        assertFalse(SpUtils.getDefault().getString("tq13_located_city").contains("上海"));
        // RESULT_OK tells the caller that a city was chosen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void searchShowsLocalMatchesAtOnceAndOnlineOnesAfterDebounce() throws Exception {
        EditText search = activity.findViewById(R.id.searchInput);
        // A province name matches local catalogue entries at once, so the grid is compared without
        // waiting.
        search.setText("江苏");
        assertEquals(List.of("南京", "苏州", "无锡"), gridTexts());
        search.setText("三亚");
        // A name that only the server knows first shows a single searching row, and the online
        // match arrives later.
        assertEquals(List.of("搜索中..."), gridTexts());
        waitFor(() -> gridTexts().equals(List.of("三亚")));

        // No weather for it: the city alone is saved and selected.
        click(gridTexts(), "三亚");
        waitFor(activity::isFinishing);
        assertEquals("三亚", CityManager.instance.loadSelectedCity().getName());
        assertEquals("三亚", WeatherRepository.INSTANCE.getCurrent().getCity().getName());
        assertTrue(ShadowToast.showedToast("天气数据获取失败，已保存城市"));
    }

    @Test
    public void locateWithPermissionPicksNearestCity() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(FINE);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.32);
        location.setLongitude(120.62);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last GPS fix is at 31.32, 120.62, and the lookup is expected to resolve it to 苏州 as
        // the nearest catalogue city.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        activity.findViewById(R.id.locateButton).performClick();
        waitFor(activity::isFinishing);
        assertEquals("苏州", CityManager.instance.loadSelectedCity().getName());
        assertEquals("已定位到苏州", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionDeniedTwicePointsToSettings() {
        // Each round taps locate, confirms the explanation dialog and answers the request with
        // denials; both rounds must give the same toast.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.locateButton).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // The shadow only records the permission request, so the denial is delivered by hand
            // with the recorded request code and permissions.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            assertEquals("未开启定位权限，暂不能自动定位", ShadowToast.getTextOfLatestToast());
        }
        // After two refusals a third tap must only show a toast; comparing the dialog count before
        // and after proves that no new dialog opened.
        int dialogs = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.locateButton).performClick();
        assertEquals("请前往设置开启定位权限", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}

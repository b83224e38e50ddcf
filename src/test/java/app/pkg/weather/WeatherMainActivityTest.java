/*
 * Runs WeatherMainActivity end to end against a WeatherStubServer on stubs/data. The tests cover
 * the forecast, tab switching, the screens opened from cards and items, reloading on resume, a
 * late fetch racing a city switch, a failed load, the daily UV notification, the privacy dialog
 * and the notification permission flow. Each test starts from cleared SpUtils preferences and a
 * fresh server whose URL is handed to WeatherApi. start() builds activities and keeps their
 * controllers so that stopAll can tear every one down before stopping the server. waitFor pumps
 * the main looper while background requests finish, and StartApp uses it as well.
 */
package app.pkg.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.R;
import app.privacy.dialog.PrivacyDialog;
import app.util.SpUtils;
import app.weather3.WeatherApi;
import city.CityInfo;
import city.CityManager;
import dialog.ConfirmDialog;
import mine.WeatherHomeFragment;
import repository.WeatherRepository;
import ui.home.UvHomeFragment;
import weatherstub.WeatherStubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherMainActivityTest {
    private WeatherStubServer server;
    /**
     * Holds the controller of every activity a test built, in start order; started.get(0) drives
     * the first activity's lifecycle by hand.
     */
    private final List<ActivityController<WeatherMainActivity>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // SpUtils keeps its SharedPreferences across tests: start each test from empty settings.
        Field prefs = SpUtils.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(SpUtils.getDefault())).edit().clear().commit();
        server = new WeatherStubServer(0, Path.of("stubs/data"));
        server.start();
        WeatherApi.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopAll() {
        // The repository outlives a test; destroyed activities take their listeners with them.
        for (ActivityController<WeatherMainActivity> c : started) c.pause().stop().destroy();
        server.stop();
    }

    private WeatherMainActivity start(boolean agreed) {
        // Storing the agreement flag lets setup skip the privacy dialog. With false, the flag
        // stays absent after the clear, so the dialog appears.
        if (agreed) SpUtils.getDefault().putBoolean("agreementUseProtocol", true);
        ActivityController<WeatherMainActivity> c = Robolectric.buildActivity(WeatherMainActivity.class).setup();
        started.add(c);
        return c.get();
    }

    /** Runs the main looper until the condition holds (the weather request runs on its own thread). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of an idle and a 10 ms sleep, about five seconds in all. It returns
        // without failing if the condition never holds, and leaves the caller's assertion to
        // report that.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs any work posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void forecastShowsTheStandInWeatherAndEveryTabOpens() throws Exception {
        WeatherMainActivity activity = start(true);
        // -1℃ is the stub's current temperature for the default city, so seeing it means the
        // forecast has loaded.
        waitFor(() -> text(activity, R.id.currentTempText).equals("-1℃"));
        assertEquals("北京", text(activity, R.id.cityTitleText));
        assertEquals("晴", text(activity, R.id.conditionText));
        ViewGroup days = activity.findViewById(R.id.dailyList);
        // Seven daily rows: the first one's range and the last one's date are checked.
        assertEquals(7, days.getChildCount());
        assertEquals("-4～1℃", ((TextView) days.getChildAt(0).findViewById(R.id.itemForecastTemperatureRangeFragmentLayoutWeatherTextView1)).getText().toString());
        assertEquals("12/22", ((TextView) days.getChildAt(6).findViewById(R.id.itemForecastTimeFragmentLayoutWeatherTextView1)).getText().toString());

        // The icons and the expected fragment classes are paired by index, and the last icon
        // returns to the forecast tab.
        int[] icons = {R.id.tabTwoIcon, R.id.tabThreeIcon, R.id.tabFourIcon, R.id.tabOneIcon};
        Class<?>[] tabs = {app.weather4.WeatherFragment.class, UvHomeFragment.class, WeatherHomeFragment.class, weather.forecast.WeatherFragment.class};
        for (int i = 0; i < icons.length; i++) {
            activity.findViewById(icons[i]).performClick();
            // Fragment changes are posted, so the looper is idled before the visible fragment is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            View shown = activity.getFragmentHelper().findVisibleFragment().getView();
            assertSame(tabs[i], activity.getFragmentHelper().findVisibleFragment().getClass());
            assertTrue(shown.isShown());
        }
        assertEquals("UV7偏强", text(activity, R.id.uvIndexText));
        // A tab chosen after the state is saved still switches instead of crashing.
        started.get(0).pause().stop().saveInstanceState(new Bundle());
        activity.findViewById(R.id.tabTwoIcon).performClick();
        // Resuming and idling afterwards must leave the tapped tab visible.
        started.get(0).start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(app.weather4.WeatherFragment.class, activity.getFragmentHelper().findVisibleFragment().getClass());
    }

    /**
     * Taps the view and checks that the next started intent names the screen class.
     * getNextStartedActivity also removes that intent, so each call sees only the intent from its
     * own tap.
     */
    private static void opens(Activity activity, int id, Class<?> screen) {
        activity.findViewById(id).performClick();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cardsAndItemsOpenTheirScreens() throws Exception {
        WeatherMainActivity activity = start(true);
        waitFor(() -> text(activity, R.id.currentTempText).equals("-1℃"));
        opens(activity, R.id.cityManageButton, app.city.list.CityListActivity.class);

        activity.findViewById(R.id.tabTwoIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        opens(activity, R.id.layoutX, app.weather.lifeindex.LifeIndexActivity.class);
        opens(activity, R.id.layoutE, app.weather.WeatherDetailActivity.class);
        activity.findViewById(R.id.textY).performClick();
        assertEquals("·今日运动户外穿搭方案", text(activity, R.id.textL));
        activity.findViewById(R.id.layoutC).performClick();
        assertEquals("已按最新天气重新测算", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tabThreeIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int[] cards = {R.id.firstPageCard, R.id.secondPageCard, R.id.thirdPageCard, R.id.fourthPageCard, R.id.fifthPageCard,
                R.id.sixthPageCard, R.id.seventhPageCard, R.id.eighthPageCard, R.id.ninthPageCard, R.id.tenthPageCard};
        Class<?>[] tools = {temperature.converter.TemperatureConverterActivity.class, app.obsalor.ui.WindSpeedConverterActivity.class,
                app.pressure.PressureConverterActivity.class, app.dewpoint.DewPointActivity.class, app.weight.WeightConverterActivity.class,
                ui.shichen.ShichenActivity.class, datecalc.ui.DateCalculatorActivity.class, app.compass.CompassActivity.class,
                ninthpage.tool.page.ui.NinthPageActivity.class, tenthpage.page.ui.TenthPageActivity.class};
        // Cards and tool screens are paired by index.
        for (int i = 0; i < cards.length; i++) opens(activity, cards[i], tools[i]);

        activity.findViewById(R.id.tabFourIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int[] items = {R.id.mineEntryItem, R.id.cityPickerItem, R.id.aboutItem, R.id.feedbackItem, R.id.profileEditItem,
                R.id.constitutionTestItem, R.id.recordsItem, R.id.lifeIndexEntry, R.id.userAgreementItem, R.id.privacyPolicyItem};
        Class<?>[] screens = {personal.entry.screen.MineEntryActivity.class, app.city.picker.CityPickerActivity.class,
                app.about.AboutActivity.class, app.feedback.FeedbackActivity.class, app.profile.edit.ProfileEditActivity.class,
                app.constitution.ConstitutionTestActivity.class, records.ui.history.overview.RecordsActivity.class,
                app.weather.lifeindex.LifeIndexActivity.class, web.browser.WebViewActivity.class, web.browser.WebViewActivity.class};
        for (int i = 0; i < items.length; i++) opens(activity, items[i], screens[i]);
        // The filing record item starts an intent that carries a web address as its data, instead
        // of naming a screen of the app.
        activity.findViewById(R.id.icpRecordItem).performClick();
        assertEquals("https://beian.miit.gov.cn/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void resumeReloadsOnlyWhenTheSelectedCityChanged() throws Exception {
        WeatherMainActivity activity = start(true);
        waitFor(() -> text(activity, R.id.currentTempText).equals("-1℃"));
        // The server is stopped before the resume, so a reload of the unchanged city would fail
        // and show a toast; the absence of a toast proves that no reload ran.
        server.stop();
        started.get(0).pause().resume();
        // The sleep gives any background request time to fail before the looper is idled.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // A new server gets a new port, so WeatherApi must be pointed at it again.
        server = new WeatherStubServer(0, Path.of("stubs/data"));
        server.start();
        WeatherApi.setBaseUrl(server.baseUrl());
        CityManager.instance.selectCity(new CityInfo("上海", "上海市", "101020100", "31.2304", "121.4737", false));
        started.get(0).pause().resume();
        waitFor(() -> text(activity, R.id.cityTitleText).equals("上海"));
        // 11℃ is the stub's temperature for 上海, which shows that a fresh load ran.
        assertEquals("11℃", text(activity, R.id.currentTempText));
    }

    @Test
    public void lateCardFetchDoesNotUndoACitySwitch() throws Exception {
        CityInfo beijing = new CityInfo("北京", "北京市", "101010100", "39.9042", "116.4074", false);
        CityInfo shanghai = new CityInfo("上海", "上海市", "101020100", "31.2304", "121.4737", false);
        // Empties the saved list, so only the city added below is in it.
        SpUtils.getDefault().putString("tq13_city_list", "[]");
        CityManager.instance.selectCity(beijing);
        CityManager.instance.addCity(shanghai);
        WeatherMainActivity activity = start(true);
        waitFor(() -> text(activity, R.id.currentTempText).equals("-1℃"));
        activity.findViewById(R.id.tabFourIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until the second city card on the mine tab shows a temperature instead of "--".
        waitFor(() -> !text(activity, R.id.cityTemp2).equals("--"));
        // 北京 has no weather, so its card is fetched; the user switches to 上海 before the answer is applied.
        WeatherRepository.INSTANCE.updateCity(beijing);
        // Gives the 北京 request time to start before the switch, so its late answer lands after 上海
        // is selected.
        Thread.sleep(300);
        CityManager.instance.selectCity(shanghai);
        WeatherRepository.INSTANCE.updateCity(shanghai);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上海", WeatherRepository.INSTANCE.getCurrent().getCity().getName());
    }

    @Test
    public void failedLoadGivesTheToast() throws Exception {
        // With the server down from the start, the first load fails: the title still shows the
        // default city and the temperature stays at its placeholder.
        server.stop();
        WeatherMainActivity activity = start(true);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("天气数据获取失败，暂无天气数据", ShadowToast.getTextOfLatestToast());
        assertEquals("北京", text(activity, R.id.cityTitleText));
        assertEquals("--℃", text(activity, R.id.currentTempText));
    }

    @Test
    public void uvAlertIsPostedOnceADay() throws Exception {
        // The UV switch is on by default and Beijing's day has UV 7.
        WeatherMainActivity activity = start(true);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // The alert follows the weather load, so the test waits for a notification to be posted.
        waitFor(() -> shadowOf(manager).size() > 0);
        assertEquals(1, shadowOf(manager).size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("tq13_allergy_warning", posted.getChannelId());
        assertEquals("紫外线过敏预警", shadowOf(posted).getContentTitle().toString());
        manager.cancelAll();
        // A second handleAlert with the same report after cancelAll posts nothing, so the alert is
        // not repeated for that city and day.
        activity.handleAlert(repository.WeatherRepository.INSTANCE.getCurrent());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void privacyDialogShowsUntilAgreed() {
        WeatherMainActivity refused = start(false);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof PrivacyDialog && first.isShowing());
        first.findViewById(R.id.dismissButton).performClick();
        // Dismissing the dialog finishes the activity.
        assertTrue(refused.isFinishing());

        start(false);
        Dialog second = ShadowDialog.getLatestDialog();
        // Each new activity shows its own dialog instead of reusing the earlier one.
        assertNotSame(first, second);
        second.findViewById(R.id.agreeButton).performClick();
        assertTrue(SpUtils.getDefault().getBoolean("agreementUseProtocol", false));
        start(false);
        // Once agreed, a third start opens no new dialog, so the latest one is still the second.
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void notificationPermissionGoesThroughTheAppSettings() throws Exception {
        WeatherMainActivity activity = start(true);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // Notifications are turned off before the weather arrives, so turning the switch on must
        // go through a confirm dialog.
        shadowOf(manager).setNotificationsEnabled(false);
        waitFor(() -> text(activity, R.id.currentTempText).equals("-1℃"));

        activity.findViewById(R.id.tabFourIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.floatingWarningSwitch).performClick();
        assertTrue(SpUtils.getDefault().getBoolean("tq13_mine_floating_warning", false));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ConfirmDialog);
        ask.findViewById(R.id.confirm).performClick();
        // Confirming opens the app's notification settings for this package through
        // startActivityForResult.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        shadowOf(manager).setNotificationsEnabled(true);
        // Coming back from the settings with notifications enabled lets the pending alert post
        // exactly one notification.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(manager).size());

        // Back is no answer: the next request asks again. Refused twice: from then on only a toast
        // points at the system settings.
        shadowOf(manager).setNotificationsEnabled(false);
        activity.checkNotificationPermission();
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            Dialog before = ShadowDialog.getLatestDialog();
            activity.checkNotificationPermission();
            // Each of the two refusals comes from a fresh dialog.
            assertNotSame(before, ShadowDialog.getLatestDialog());
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        }
        Dialog last = ShadowDialog.getLatestDialog();
        activity.checkNotificationPermission();
        // After two refusals no new dialog opens, and only the toast remains.
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals("请在系统设置中开启通知权限，过敏预警才能弹出", ShadowToast.getTextOfLatestToast());
    }
}

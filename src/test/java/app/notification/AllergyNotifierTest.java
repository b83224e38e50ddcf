/*
 * Builds minimal WeatherReports and asks AllergyNotifier which alerts it would raise. The test
 * covers the UV and floating-dust switches in SpUtils, each dust trigger on its own, and the rule
 * of one alert per day for each city and kind. The preferences are first cleared by reflection so
 * that the defaults apply, and the switches then change between assertions, so the assertions
 * depend on their order.
 */
package app.notification;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import air.AirQuality;
import app.entry.SearchEntry;
import app.util.SpUtils;
import app.weather.model.WeatherReport;
import city.CityInfo;
import daily.DailyForecast;
import lifeindex.LifeIndexInfo;
import warning.WeatherWarning;

@RunWith(RobolectricTestRunner.class)
public class AllergyNotifierTest {
    /**
     * Only the city, weather text, wind scale, AQI and category, the day's UV index and an
     * optional warning type vary, and all other fields are fixed. An empty warningType gives an
     * empty warning list.
     */
    private static WeatherReport report(String city, String text, String windScale, int aqi, String category, String uv, String warningType) {
        List<WeatherWarning> warnings = warningType.isEmpty() ? Collections.emptyList()
                : Collections.singletonList(new WeatherWarning("预警", warningType, "黄色", ""));
        return new WeatherReport(new CityInfo(city, city, city, "0", "0", false),
                new LifeIndexInfo("20", "20", text, "100", "50", "南风", windScale, "5", "1010", "0", "舒适", "良"),
                Collections.emptyList(),
                Collections.singletonList(new DailyForecast("2026-12-16", "10", "20", "18", "晴", "100", "50", uv, "南风", windScale, "0", "良", "07:00", "17:00", "满月", "804")),
                new AirQuality(aqi, category, "10"), warnings);
    }

    private static List<String> titles(WeatherReport report) {
        List<String> titles = new ArrayList<>();
        // Each alert becomes "title:text", so a whole message can be compared as one string.
        for (SearchEntry alert : AllergyNotifier.instance.collectNewAlerts(report)) titles.add(alert.getTitle() + ":" + alert.getText());
        return titles;
    }

    @Test
    public void alertsFollowTheSwitchesTheTriggersAndTheDay() throws Exception {
        // prefs is private in SpUtils and outlives a single test, so it is reached and cleared
        // through reflection.
        Field prefs = SpUtils.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(SpUtils.getDefault())).edit().clear().commit();

        // Floating dust is off by default, UV is on from index 6.
        assertEquals(Collections.emptyList(), titles(report("a", "扬沙", "6", 150, "重度污染", "5", "")));
        assertEquals(1, titles(report("a", "晴", "1", 20, "优", "6", "")).size());
        SpUtils.getDefault().putBoolean("tq13_mine_uv_warning", false);
        SpUtils.getDefault().putBoolean("tq13_mine_floating_warning", true);
        // With UV off and dust on, AQI 100 and wind 4 stay below the triggers that AQI 101 and
        // wind 5 reach below.
        assertEquals(Collections.emptyList(), titles(report("a", "晴", "4", 100, "良", "9", "")));
        // Each trigger alone, with its reason in the text: dust word (also in a warning), AQI, label, wind.
        assertEquals("浮尘过敏预警:a当前有沙尘、浮尘或霾天气，敏感人群建议佩戴口罩，减少长时间户外停留。",
                titles(report("a", "晴", "1", 20, "优", "1", "沙尘暴")).get(0));
        assertEquals("浮尘过敏预警:b当前AQI101轻度污染，敏感人群建议佩戴口罩，减少长时间户外停留。",
                titles(report("b", "多云", "1", 101, "轻度污染", "1", "")).get(0));
        assertEquals("浮尘过敏预警:c当前风力5级，敏感人群建议佩戴口罩，减少长时间户外停留。",
                titles(report("c", "多云", "5", 30, "优", "1", "")).get(0));

        // Once shown, the same city's alert of that kind is not offered again that day.
        WeatherReport dusty = report("d", "浮尘", "1", 20, "优", "1", "");
        // Showing the alerts, not just collecting them, is what makes the next call for d return
        // nothing.
        AllergyNotifier.instance.showNotifications(org.robolectric.RuntimeEnvironment.getApplication(), AllergyNotifier.instance.collectNewAlerts(dusty));
        assertEquals(Collections.emptyList(), titles(dusty));
        // City e with the same weather still gets its alert, because the rule applies per city.
        assertEquals(1, titles(report("e", "浮尘", "1", 20, "优", "1", "")).size());
    }
}

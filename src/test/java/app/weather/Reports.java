/*
 * Builds one fixed weather report for 杭州 and stores it in the WeatherRepository singleton. Screens
 * opened afterwards read their data from that singleton. Because the repository is shared, a later
 * `hold` call replaces the report earlier tests relied on.
 */
package app.weather;

import java.util.Arrays;
import java.util.Collections;

import air.AirQuality;
import app.weather.model.WeatherReport;
import city.CityInfo;
import daily.DailyForecast;
import lifeindex.LifeIndexInfo;
import repository.WeatherRepository;
import warning.WeatherWarning;

/** A report for 杭州 (22℃, 多云, 65%, 东南风 3级 12km/h), held by the repository. */
public final class Reports {
    /**
     * The varargs warnings become the report's warning list; calling with none gives an empty
     * list. Hourly data is always empty.
     */
    public static WeatherReport hold(WeatherWarning... warnings) {
        WeatherReport report = new WeatherReport(
                new CityInfo("杭州", "浙江", "101210101", "30.27", "120.15", false),
                new LifeIndexInfo("22", "21", "多云", "101", "65", "东南风", "3", "12", "1012", "0", "--", "--"),
                Collections.emptyList(),
                Collections.singletonList(new DailyForecast("2026-12-16", "15", "25", "22", "晴", "100", "60", "5",
                        "南风", "2", "10", "50", "06:30", "17:20", "满月", "800")),
                new AirQuality(40, "优", "12"),
                Arrays.asList(warnings));
        // Must run before an activity is built, because the screens read the held report when they
        // open.
        WeatherRepository.INSTANCE.save(report);
        return report;
    }
}

/*
 * Holds one weather result for a city, bundling the values passed as city, now, hourly and daily
 * lists, air quality and warnings. The constructor supplies everything once, and getters expose
 * it. Every argument is rejected if null, so each getter returns a non-null value. The lists are
 * stored as passed, with no copy, so a caller that later changes a list changes the report too;
 * empty lists are accepted.
 */
package app.weather.model;

import air.AirQuality;
import app.weather2.HourlyForecast;
import city.CityInfo;
import daily.DailyForecast;
import lifeindex.LifeIndexInfo;
import kotlin.jvm.internal.Intrinsics;
import warning.WeatherWarning;

import java.util.List;

public final class WeatherReport {
    private final AirQuality airQuality;
    private final CityInfo city;
    private final List<DailyForecast> daily;
    private final List<HourlyForecast> hourly;
    private final LifeIndexInfo now;
    private final List<WeatherWarning> warnings;

    /**
     * Each argument is checked before any field is assigned, so a failing check throws before any
     * field is set. The air-quality check reports its parameter under the name "air".
     */
    public WeatherReport(CityInfo city2, LifeIndexInfo now2, List<HourlyForecast> hourly2, List<DailyForecast> daily2, AirQuality airQuality2, List<WeatherWarning> warnings2) {
        Intrinsics.checkNotNullParameter(city2, "city");
        Intrinsics.checkNotNullParameter(now2, "now");
        Intrinsics.checkNotNullParameter(hourly2, "hourly");
        Intrinsics.checkNotNullParameter(daily2, "daily");
        Intrinsics.checkNotNullParameter(airQuality2, "air");
        Intrinsics.checkNotNullParameter(warnings2, "warnings");
        this.city = city2;
        this.now = now2;
        this.hourly = hourly2;
        this.daily = daily2;
        this.airQuality = airQuality2;
        this.warnings = warnings2;
    }

    public final AirQuality getAirQuality() {
        return this.airQuality;
    }

    public final CityInfo getCity() {
        return this.city;
    }

    public final List<DailyForecast> getDaily() {
        return this.daily;
    }

    public final List<HourlyForecast> getHourly() {
        return this.hourly;
    }

    public final LifeIndexInfo getNow() {
        return this.now;
    }

    public final List<WeatherWarning> getWarnings() {
        return this.warnings;
    }
}

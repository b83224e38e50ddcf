package app.weather.model;

import air.AirQuality;
import app.weather2.HourlyForecast;
import city.CityInfo;
import daily.DailyForecast;
import lifeindex.LifeIndexInfo;
import p5.Intrinsics;
import warning.WeatherWarning;

import java.util.List;

/**
 * Holds one full weather report; all six parts are required.
 */
public final class WeatherReport {
    private final AirQuality airQuality;
    private final CityInfo city;
    private final List<DailyForecast> daily;
    private final List<HourlyForecast> hourly;
    private final LifeIndexInfo now;
    private final List<WeatherWarning> warnings;

    /**
     * The lists are stored as passed, with no copy, so the caller must not change them afterwards.
     */
    public WeatherReport(CityInfo city2, LifeIndexInfo now2, List<HourlyForecast> hourly2, List<DailyForecast> daily2, AirQuality airQuality2, List<WeatherWarning> warnings2) {
        Intrinsics.e(city2, "city");
        Intrinsics.e(now2, "now");
        Intrinsics.e(hourly2, "hourly");
        Intrinsics.e(daily2, "daily");
        Intrinsics.e(airQuality2, "air");
        Intrinsics.e(warnings2, "warnings");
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

/*
 * Holds the twelve string fields of one current reading. They are set once in the constructor and
 * read back unchanged through one getter each; nothing is parsed, trimmed or checked here.
 */
package lifeindex;

/**
 * The "now" part of a WeatherReport: the current reading plus the day's comfort and air indices.
 * Values are kept as the text the server sends; a missing value is an empty string.
 */
public final class LifeIndexInfo {
    /**
     * WeatherRepository.isValid requires this to parse as a double; the placeholder's "--" does
     * not, so a report carrying it counts as invalid.
     */
    private final String temperature;
    private final String feelsLike;
    private final String text;
    /**
     * The placeholder puts an empty string here rather than "--".
     */
    private final String iconCode;
    private final String humidity;
    private final String windDirection;
    private final String windScale;
    private final String windSpeed;
    private final String pressure;
    private final String precipitation;
    private final String comfort;
    private final String airIndex;

    /**
     * All twelve parameters are Strings, so a call that swaps two still compiles. Callers such as
     * WeatherRepository's placeholder rely on this exact order.
     */
    public LifeIndexInfo(String temperature, String feelsLike, String text, String iconCode, String humidity, String windDirection, String windScale, String windSpeed, String pressure, String precipitation, String comfort, String airIndex) {
        this.temperature = temperature;
        this.feelsLike = feelsLike;
        this.text = text;
        this.iconCode = iconCode;
        this.humidity = humidity;
        this.windDirection = windDirection;
        this.windScale = windScale;
        this.windSpeed = windSpeed;
        this.pressure = pressure;
        this.precipitation = precipitation;
        this.comfort = comfort;
        this.airIndex = airIndex;
    }

    public final String getTemperature() {
        return this.temperature;
    }

    public final String getFeelsLike() {
        return this.feelsLike;
    }

    public final String getText() {
        return this.text;
    }

    public final String getIconCode() {
        return this.iconCode;
    }

    public final String getHumidity() {
        return this.humidity;
    }

    public final String getWindDirection() {
        return this.windDirection;
    }

    public final String getWindScale() {
        return this.windScale;
    }

    /** km/h. */
    public final String getWindSpeed() {
        return this.windSpeed;
    }

    public final String getPressure() {
        return this.pressure;
    }

    public final String getPrecipitation() {
        return this.precipitation;
    }

    public final String getComfort() {
        return this.comfort;
    }

    public final String getAirIndex() {
        return this.airIndex;
    }
}

/*
 * Holds one day of a forecast report as sixteen strings that are fixed at construction, each read
 * back through its own getter. Nothing is parsed or checked on the way in. Callers must convert
 * temperatures, percentages and times themselves, and must handle the empty string.
 */
package daily;

/**
 * One day of the forecast; the first entry of a report is today. Values are kept as the text the
 * server sends; a missing value is an empty string.
 */
public final class DailyForecast {
    /**
     * The fields are final and so is the class, so an instance never changes after construction
     * and can be shared without copying.
     */
    private final String fxDate;
    private final String tempMin;
    private final String tempMax;
    private final String feelsLike;
    private final String text;
    private final String iconCode;
    private final String humidity;
    private final String uvIndex;
    private final String windDir;
    private final String windScale;
    private final String rainProbability;
    private final String airIndex;
    private final String sunrise;
    private final String sunset;
    private final String moonPhase;
    private final String moonIcon;

    /**
     * Every parameter is a String, so the compiler cannot catch two swapped arguments. They must
     * arrive in field declaration order, from fxDate first to moonIcon last.
     */
    public DailyForecast(String fxDate, String tempMin, String tempMax, String feelsLike, String text, String iconCode, String humidity, String uvIndex, String windDir, String windScale, String rainProbability, String airIndex, String sunrise, String sunset, String moonPhase, String moonIcon) {
        this.fxDate = fxDate;
        this.tempMin = tempMin;
        this.tempMax = tempMax;
        this.feelsLike = feelsLike;
        this.text = text;
        this.iconCode = iconCode;
        this.humidity = humidity;
        this.uvIndex = uvIndex;
        this.windDir = windDir;
        this.windScale = windScale;
        this.rainProbability = rainProbability;
        this.airIndex = airIndex;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.moonPhase = moonPhase;
        this.moonIcon = moonIcon;
    }

    /** yyyy-MM-dd. */
    public final String getFxDate() {
        return this.fxDate;
    }

    /**
     * Returned exactly as received, so a value such as "-3" is still text and must be parsed
     * before it is compared with getTempMax. An empty string makes Integer.parseInt throw
     * NumberFormatException.
     */
    public final String getTempMin() {
        return this.tempMin;
    }

    public final String getTempMax() {
        return this.tempMax;
    }

    public final String getFeelsLike() {
        return this.feelsLike;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Kept as the code string from the report. Any mapping from this code to a drawable happens
     * outside this class.
     */
    public final String getIconCode() {
        return this.iconCode;
    }

    public final String getHumidity() {
        return this.humidity;
    }

    public final String getUvIndex() {
        return this.uvIndex;
    }

    public final String getWindDir() {
        return this.windDir;
    }

    public final String getWindScale() {
        return this.windScale;
    }

    /**
     * Read the same way as humidity: plain text, which is empty when the report has no value.
     */
    public final String getRainProbability() {
        return this.rainProbability;
    }

    public final String getAirIndex() {
        return this.airIndex;
    }

    /** HH:mm. */
    public final String getSunrise() {
        return this.sunrise;
    }

    /** HH:mm. */
    public final String getSunset() {
        return this.sunset;
    }

    public final String getMoonPhase() {
        return this.moonPhase;
    }

    /** Moon phase code 800–807. */
    public final String getMoonIcon() {
        return this.moonIcon;
    }
}

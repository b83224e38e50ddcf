package air;

/**
 * Current air quality: AQI value, its category text (优, 良, 轻度污染…) and PM2.5 in μg/m³.
 */
public final class AirQuality {
    private final int aqi;
    private final String category;
    private final String pm25;

    public AirQuality(int aqi, String category, String pm25) {
        this.aqi = aqi;
        this.category = category;
        this.pm25 = pm25;
    }

    public final int getAqi() {
        return this.aqi;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getPm25() {
        return this.pm25;
    }
}

/*
 * Picks a weather drawable for a code and its text. resolve trims the code and tries fromCode,
 * which parses it as an integer and matches it against numeric ranges, returning 0 when nothing
 * matches. Only on 0 does it fall back to fromText, which scans the text for key characters and
 * ends on the unknown icon.
 */
package icons;

import app.R;

/**
 * Maps a weather icon code (100 晴 … 999) and, when the code is unknown or blank, the weather
 * text to one of the app's weather drawables.
 */
public final class WeatherIconMapper {
    private WeatherIconMapper() {
    }

    /**
     * A null code or text is treated as empty; an empty code fails to parse, so the text decides.
     */
    public static int resolve(String code, String text) {
        int icon = fromCode(code == null ? "" : code.trim());
        return icon != 0 ? icon : fromText(text == null ? "" : text);
    }

    private static int fromCode(String code) {
        int value;
        try {
            value = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return 0;
        }
        if (value == 100 || value == 150) return R.drawable.ic_weather_sunny;
        if (value >= 101 && value <= 103 || value >= 151 && value <= 153) return R.drawable.ic_weather_cloudy;
        if (value == 104) return R.drawable.ic_weather_overcast;
        // Must come before the 300–399 rain range: 303 gives thunder, 305 gives rain.
        if (value >= 302 && value <= 304) return R.drawable.ic_weather_thunder;
        if (value >= 300 && value <= 399) return R.drawable.ic_weather_rain;
        if (value >= 400 && value <= 499) return R.drawable.ic_weather_snow;
        if (value >= 500 && value <= 502 || value >= 509 && value <= 515) return R.drawable.ic_weather_fog;
        if (value >= 503 && value <= 508) return R.drawable.ic_weather_dust;
        return 0;
    }

    private static int fromText(String text) {
        // Thunder before rain, since 雷阵雨 also holds 雨.
        if (text.contains("雷")) return R.drawable.ic_weather_thunder;
        // Snow is checked before rain too, so text holding both 雪 and 雨, such as 雨夹雪, gives snow.
        if (text.contains("雪")) return R.drawable.ic_weather_snow;
        if (text.contains("雨")) return R.drawable.ic_weather_rain;
        if (text.contains("沙") || text.contains("尘")) return R.drawable.ic_weather_dust;
        if (text.contains("雾") || text.contains("霾")) return R.drawable.ic_weather_fog;
        if (text.contains("阴")) return R.drawable.ic_weather_overcast;
        if (text.contains("云")) return R.drawable.ic_weather_cloudy;
        if (text.contains("晴")) return R.drawable.ic_weather_sunny;
        return R.drawable.ic_weather_unknown;
    }
}

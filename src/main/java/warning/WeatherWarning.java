package warning;

/**
 * One weather warning in force: title, type (暴雨, 大风…), level colour (蓝/黄/橙/红) and its text.
 */
public final class WeatherWarning {
    private final String title;
    private final String type;
    private final String level;
    private final String text;

    public WeatherWarning(String title, String type, String level, String text) {
        this.title = title;
        this.type = type;
        this.level = level;
        this.text = text;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final String getLevel() {
        return this.level;
    }

    public final String getText() {
        return this.text;
    }
}

/*
 * Holds one hourly forecast entry as four immutable, non-null strings: time, temperature, icon and
 * description. The constructor rejects a null for any of them.
 */
package app.weather2;

import kotlin.jvm.internal.Intrinsics;

public final class HourlyForecast {
    private final String fxTime;
    private final String icon;
    private final String temp;
    private final String text;

    /**
     * Takes arguments in the order fxTime, temp, icon, text, which differs from the field order. A
     * null argument throws before any field is assigned.
     */
    public HourlyForecast(String fxTime, String temp, String icon, String text) {
        Intrinsics.checkNotNullParameter(fxTime, "fxTime");
        Intrinsics.checkNotNullParameter(temp, "temp");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(text, "text");
        this.fxTime = fxTime;
        this.temp = temp;
        this.icon = icon;
        this.text = text;
    }

    public final String getFxTime() {
        return this.fxTime;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getTemp() {
        return this.temp;
    }

    public final String getText() {
        return this.text;
    }
}

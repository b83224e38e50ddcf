/*
 * Constants that name each layout resource the app's bindings and screens inflate, so callers can
 * refer to them through this class. Each field copies its value from the generated R.layout class.
 */
package resources;

import app.R;

/** Layouts (R.layout) inflated by the bindings and screens. */
public final class LayoutIds {
    public static final int bindingLayout = R.layout.binding_layout;
    public static final int card = R.layout.card;
    public static final int confirm_dialog = R.layout.confirm_dialog;
    public static final int form = R.layout.form;
    public static final int historyItem = R.layout.history_item;
    public static final int hotItem = R.layout.hot_item;
    public static final int item = R.layout.item;
    public static final int item_detail_forecast = R.layout.item_detail_forecast;
    public static final int item_shichen = R.layout.item_shichen;
    public static final int item_weather_forecast = R.layout.item_weather_forecast;
    public static final int layout = R.layout.layout;
    public static final int listItem = R.layout.list_item;
    public static final int privacyDialog = R.layout.privacy_dialog;
    public static final int weather_item = R.layout.weather_item;
    /**
     * This constant's name differs from its resource's name: it points at activity_compass.
     */
    public static final int compass = R.layout.activity_compass;
    public static final int cityListItem = R.layout.city_list_item;
}

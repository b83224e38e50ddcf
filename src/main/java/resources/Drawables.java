/*
 * Re-exports drawable resource IDs under local names: selected and normal pairs for four tabs,
 * list and item backgrounds, city and notification icons, eight moon phases and five avatars. Each
 * constant is an ID to pass to setImageResource, setBackgroundResource or a similar call.
 */
package resources;

import app.R;

/** Drawables (R.drawable): tab icons, backgrounds, city, moon and avatar images. */
public final class Drawables {
    /**
     * Each of the four tabs has two separate IDs, one per state.
     */
    public static final int tabOneSelected = R.drawable.tab_one_selected;
    public static final int tabOneNormal = R.drawable.tab_one_normal;
    public static final int tabTwoSelected = R.drawable.tab_two_selected;
    public static final int tabTwoNormal = R.drawable.tab_two_normal;
    public static final int tabThreeSelected = R.drawable.tab_three_selected;
    public static final int tabThreeNormal = R.drawable.tab_three_normal;
    public static final int tabFourSelected = R.drawable.tab_four_selected;
    public static final int tabFourNormal = R.drawable.tab_four_normal;
    /**
     * bg_daily_current and itemCurrentBg hold the same R.drawable.bg_city_item_current ID, so
     * editing that drawable changes both.
     */
    public static final int bg_daily_current = R.drawable.bg_city_item_current;
    public static final int bg_segment_selected = R.drawable.bg_segment_selected;
    public static final int itemCurrentBg = R.drawable.bg_city_item_current;
    public static final int itemNormalBg = R.drawable.bg_city_item_normal;
    public static final int solarItemSelectedBackground = R.drawable.bg_solar_item_selected;
    public static final int solarItemBackground = R.drawable.bg_solar_item;
    public static final int tabSelectedBackground = R.drawable.bg_tab_selected;
    /**
     * current and normal name city icons only; these local names drop the ic_city prefix of their
     * resources.
     */
    public static final int current = R.drawable.ic_city_current;
    public static final int normal = R.drawable.ic_city_normal;
    public static final int solarItemMark = R.drawable.ic_solar_item_mark;
    public static final int ic_notification = R.drawable.ic_notification;
    /**
     * Eight moon phase IDs, ordered from new moon through the waxing phases and full moon to the
     * waning phases.
     */
    public static final int moon_new = R.drawable.moon_new;
    public static final int moon_waxing_crescent = R.drawable.moon_waxing_crescent;
    public static final int moon_first_quarter = R.drawable.moon_first_quarter;
    public static final int moon_waxing_gibbous = R.drawable.moon_waxing_gibbous;
    public static final int moon_full = R.drawable.moon_full;
    public static final int moon_waning_gibbous = R.drawable.moon_waning_gibbous;
    public static final int moon_last_quarter = R.drawable.moon_last_quarter;
    public static final int moon_waning_crescent = R.drawable.moon_waning_crescent;
    public static final int avatar1 = R.drawable.avatar_1;
    public static final int avatar2 = R.drawable.avatar_2;
    public static final int avatar3 = R.drawable.avatar_3;
    public static final int avatar4 = R.drawable.avatar_4;
    public static final int avatar5 = R.drawable.avatar_5;
}

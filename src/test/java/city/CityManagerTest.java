/*
 * Tests CityManager, which keeps the selected city, the saved city list and the recent cities in
 * shared preferences. Before each test the three keys are removed, so every test starts from the
 * built-in defaults. searchCities supplies the CityInfo objects the other calls take.
 */
package city;

import static org.junit.Assert.*;

import app.util.SpUtils;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityManagerTest {
    private final CityManager manager = CityManager.instance;

    @Before
    public void clearStore() {
        // These keys hold the selected city, the city list and the recent list; with them removed,
        // the loads fall back to defaults.
        for (String key : new String[]{"tq13_selected_city", "tq13_city_list", "tq13_recent_city_list"}) {
            SpUtils.getDefault().remove(key, true);
        }
    }

    private static List<String> names(List<CityInfo> cities) {
        return cities.stream().map(CityInfo::getName).collect(Collectors.toList());
    }

    /**
     * Takes the first match, so a name must be specific enough for the wanted city to come first.
     */
    private CityInfo find(String name) {
        return manager.searchCities(name).get(0);
    }

    @Test
    public void selectAddAndRemoveKeepOne() {
        assertEquals(List.of("北京", "上海", "杭州", "成都"), names(manager.loadCityList()));
        manager.selectCity(find("杭州"));
        assertEquals("杭州", manager.loadSelectedCity().getName());
        // Selecting a city moves it to the front of the list.
        assertEquals(List.of("杭州", "北京", "上海", "成都"), names(manager.loadCityList()));
        manager.addCity(find("青岛"));
        // Adding a city that is already in the list changes nothing; a new city goes to the end.
        manager.addCity(find("青岛"));
        assertEquals(List.of("杭州", "北京", "上海", "成都", "青岛"), names(manager.loadCityList()));

        // Removing the selected city selects the first one left; the last city stays.
        assertTrue(manager.removeCity(find("杭州")));
        assertEquals("北京", manager.loadSelectedCity().getName());
        for (String name : new String[]{"上海", "成都", "青岛"}) {
            assertTrue(manager.removeCity(find(name)));
        }
        // The last city left cannot be removed, so the call returns false and the list keeps 北京.
        assertFalse(manager.removeCity(find("北京")));
        assertEquals(List.of("北京"), names(manager.loadCityList()));
    }

    @Test
    public void recentCitiesNewestFirstAtMostSix() {
        assertEquals(List.of("天津", "苏州", "长沙"), names(manager.loadRecentCities()));
        for (String name : new String[]{"南京", "西安", "厦门", "广州", "深圳", "苏州"}) {
            manager.addRecentCity(find(name));
        }
        // Newest first and at most six entries. Re-adding 苏州 moves it to the front, and the
        // defaults 天津 and 长沙 are pushed out.
        assertEquals(List.of("苏州", "深圳", "广州", "厦门", "西安", "南京"), names(manager.loadRecentCities()));
    }

    @Test
    public void searchByNameOrProvince() {
        // The query is trimmed and matches the province as well as the name.
        assertEquals(List.of("南京", "苏州", "无锡"), names(manager.searchCities(" 江苏 ")));
        // An empty query returns all 12 built-in cities.
        assertEquals(12, manager.searchCities("").size());
        assertTrue(manager.searchCities("火星").isEmpty());
    }
}

/*
 * Takes WeatherRepository.INSTANCE through its listener, validity, save, remove and city-change
 * calls in one sequence, so each step depends on the state the step before it left. Reports come
 * from report(), which varies only the current temperature text and the number of daily entries.
 * The count of listener calls in seen is checked after each step that should or should not notify.
 */
package repository;

import static org.junit.Assert.*;

import air.AirQuality;
import app.weather.model.WeatherReport;
import city.CityInfo;
import city.CityManager;
import daily.DailyForecast;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lifeindex.LifeIndexInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {
    private static final CityInfo HANGZHOU = new CityInfo("杭州", "浙江省", "101210101", "30.2741", "120.1551", false);

    /**
     * The temperature goes into the first LifeIndexInfo field, which the validity checks below
     * read. The daily entries are blank, since only their count matters.
     */
    private static WeatherReport report(String temperature, int days) {
        LifeIndexInfo now = new LifeIndexInfo(temperature, "", "晴", "100", "50", "", "3", "", "", "", "", "");
        List<DailyForecast> daily = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            daily.add(new DailyForecast("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        }
        return new WeatherReport(HANGZHOU, now, Collections.emptyList(), daily, new AirQuality(0, "", ""), Collections.emptyList());
    }

    @Test
    public void listenersSaveValidityAndCityOnlyUpdates() {
        WeatherRepository repository = WeatherRepository.INSTANCE;
        List<WeatherReport> seen = new ArrayList<>();
        Function1<WeatherReport, Unit> listener = r -> { seen.add(r); return Unit.INSTANCE; };

        // A new listener is given the current report at once.
        repository.addListener(listener);
        // addListener calls the listener once, straight away, with the report held at that moment.
        assertEquals(1, seen.size());
        assertSame(repository.getCurrent(), seen.get(0));

        // Invalid reports are refused: no numeric temperature, or no days.
        assertFalse(repository.isValid(report("--", 3)));
        assertFalse(repository.isValid(report("", 3)));
        assertFalse(repository.isValid(report("21", 0)));
        WeatherReport good = report("21", 3);
        assertTrue(repository.isValid(good));

        // save accepts a valid report, passes the same object to the listener and stores its city
        // as the selected city in CityManager.
        repository.save(good);
        assertSame(good, seen.get(1));
        assertTrue(repository.isLoaded());
        assertEquals("杭州", CityManager.instance.loadSelectedCity().getName());

        // Removing another city's weather keeps the report; removing this city's drops it.
        repository.removeWeather(CityManager.instance.defaultCity());
        assertSame(good, repository.getCurrent());
        // Dropping this city's weather clears the loaded flag. The current report still carries
        // 杭州, and the listener hears once more, making three calls.
        repository.removeWeather(HANGZHOU);
        assertFalse(repository.isLoaded());
        assertEquals("杭州", repository.getCurrent().getCity().getName());
        assertEquals(3, seen.size());

        // After removeListener, updateCity notifies nobody, so the count stays at three. It still
        // switches the current report to the new city with an empty daily list.
        repository.removeListener(listener);
        repository.updateCity(CityManager.instance.defaultCity());
        assertEquals(3, seen.size());
        assertEquals("北京", repository.getCurrent().getCity().getName());
        assertTrue(repository.getCurrent().getDaily().isEmpty());
    }
}

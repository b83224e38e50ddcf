/*
 * Runs WeatherApi against a local stub server that serves files from stubs/data. Before each test
 * the server starts and the API's base URL is pointed at it; after each test the server stops. The
 * suspend functions are called from Java through a blocking bridge, so a failure inside them
 * reaches the test as a thrown exception.
 */
package app.weather3;

import static org.junit.Assert.*;

import app.weather.model.WeatherReport;
import city.CityInfo;
import java.nio.file.Path;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import repository.WeatherRepository;
import weatherstub.WeatherStubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherApiTest {
    private WeatherStubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; baseUrl then reports the actual address.
        server = new WeatherStubServer(0, Path.of("stubs/data"));
        server.start();
        WeatherApi.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop(); 
    }

    /**
     * runBlocking runs the suspend call on the current thread and returns its result. The lambda
     * passes the given Continuation straight to the Kotlin function.
     */
    private static <T> T call(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void reportFromServerParsesIntoTheModel() throws Exception {
        CityInfo shanghai = new CityInfo("上海", "上海市", "101020100", "31.2304", "121.4737", false);
        WeatherReport report = call((scope, c) -> WeatherApi.INSTANCE.loadWeatherReport(shanghai, c));
        assertEquals("上海", report.getCity().getName());
        // These counts are fixed by the stub data for 上海: 15 daily rows and 8 hourly rows.
        assertEquals(15, report.getDaily().size());
        assertEquals(8, report.getHourly().size());
        assertFalse(report.getNow().getTemperature().isEmpty());
        assertFalse(report.getDaily().get(0).getSunrise().isEmpty());
        assertEquals("大风", report.getWarnings().get(0).getType());
        assertTrue(report.getAirQuality().getAqi() > 0);
        assertTrue(WeatherRepository.INSTANCE.isValid(report));
    }

    @Test
    public void failingServerThrows() throws Exception {
        // The stub has no data for id 999, so loading fails with an IOException.
        CityInfo unknown = new CityInfo("无名", "无", "999", "0", "0", false);
        try {
            call((scope, c) -> WeatherApi.INSTANCE.loadWeatherReport(unknown, c));
            fail("unknown city id must fail");
        } catch (java.io.IOException expected) {
        }
        // Once the server is stopped, the connection itself fails, and search surfaces that as an
        // IOException too.
        server.stop();
        try {
            call((scope, c) -> WeatherApi.INSTANCE.searchCities("北京", c));
            fail("stopped server must fail");
        } catch (java.io.IOException expected) {
        }
    }
}

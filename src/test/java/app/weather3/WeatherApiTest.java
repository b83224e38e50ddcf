package app.weather3;

import static org.junit.Assert.*;

import app.weather.model.WeatherReport;
import city.CityInfo;
import city.CityManager;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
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
        server = new WeatherStubServer(0, Path.of("stubs/data"));
        server.start();
        WeatherApi.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop(); 
    }

    private static <T> T call(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void reportFromServerReachesRepositoryListener() throws Exception {
        CityInfo shanghai = new CityInfo("上海", "上海市", "101020100", "31.2304", "121.4737", false);
        WeatherReport report = call((scope, c) -> WeatherApi.INSTANCE.loadWeatherReport(shanghai, c));
        assertEquals("上海", report.getCity().getName());
        assertEquals(15, report.getDaily().size());
        assertEquals(8, report.getHourly().size());
        assertFalse(report.getNow().getTemperature().isEmpty());
        assertFalse(report.getDaily().get(0).getSunrise().isEmpty());
        assertEquals("大风", report.getWarnings().get(0).getType());
        assertTrue(report.getAirQuality().getAqi() > 0);
        assertTrue(WeatherRepository.INSTANCE.isValid(report));

        List<WeatherReport> seen = new ArrayList<>();
        Function1<WeatherReport, Unit> listener = r -> { seen.add(r); return Unit.INSTANCE; };
        WeatherRepository.INSTANCE.addListener(listener);
        WeatherRepository.INSTANCE.save(report);
        WeatherRepository.INSTANCE.removeListener(listener);
        assertEquals(2, seen.size());
        assertSame(report, seen.get(1));
        assertSame(report, WeatherRepository.INSTANCE.getCurrent());
        assertTrue(WeatherRepository.INSTANCE.isLoaded());
        assertEquals("上海", CityManager.instance.loadSelectedCity().getName());
    }

    @Test
    public void citySearchLookupAndNearest() throws Exception {
        List<CityInfo> found = call((scope, c) -> WeatherApi.INSTANCE.searchCities("江苏", c));
        assertEquals(List.of("南京", "苏州", "无锡"), found.stream().map(CityInfo::getName).collect(java.util.stream.Collectors.toList()));
        CityInfo chengdu = call((scope, c) -> WeatherApi.INSTANCE.lookupCityByName("成都", c));
        assertEquals("101270101", chengdu.getId());
        assertNull(call((scope, c) -> WeatherApi.INSTANCE.lookupCityByName("不存在", c)));
        CityInfo near = call((scope, c) -> WeatherApi.INSTANCE.lookupCoords(31.2, 121.4, c));
        assertEquals("上海", near.getName());
        CityInfo nearXian = call((scope, c) -> WeatherApi.INSTANCE.lookupCoords(34.0, 109.0, c));
        assertEquals("西安", nearXian.getName());
    }

    @Test
    public void failingServerThrows() throws Exception {
        CityInfo unknown = new CityInfo("无名", "无", "999", "0", "0", false);
        try {
            call((scope, c) -> WeatherApi.INSTANCE.loadWeatherReport(unknown, c));
            fail("unknown city id must fail");
        } catch (java.io.IOException expected) {
        }
        server.stop();
        try {
            call((scope, c) -> WeatherApi.INSTANCE.searchCities("北京", c));
            fail("stopped server must fail");
        } catch (java.io.IOException expected) {
        }
    }
}

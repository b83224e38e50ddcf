/*
 * Plain JUnit tests of the almanac calculator: solar-term pages, activity scores and labels,
 * clothing advice, bedtime and wake-up windows, and the sun-drying score. Each test builds weather
 * reports through the report helper.
 */
package app.almanac;

import static org.junit.Assert.*;

import air.AirQuality;
import app.clothing.ClothingAdvice;
import app.termpage.SolarTermPage;
import app.weather.model.WeatherReport;
import city.CityInfo;
import daily.DailyForecast;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import lifeindex.LifeIndexInfo;
import order.OrderSummary;
import org.junit.Test;
import warning.WeatherWarning;

public class AlmanacCalculatorTest {
    private final AlmanacCalculator calc = AlmanacCalculator.INSTANCE;

    /**
     * Builds a 杭州 report with only the fields these tests vary. Humidity 50, wind 3 and the air
     * quality are fixed. A null warningLevel means no warnings.
     */
    private static WeatherReport report(String temp, String text, String rain, String uv, String sunrise, String sunset, String warningLevel) {
        CityInfo city = new CityInfo("杭州", "浙江省", "101210101", "30.27", "120.15", false);
        LifeIndexInfo now = new LifeIndexInfo(temp, "", text, "", "50", "", "3", "", "1015", rain, "", "");
        DailyForecast today = new DailyForecast("", "", "", "", text, "", "50", uv, "", "3", rain, "", sunrise, sunset, "", "");
        List<WeatherWarning> warnings = warningLevel == null ? Collections.emptyList()
                : List.of(new WeatherWarning("预警", "暴雨", warningLevel, ""));
        return new WeatherReport(city, now, Collections.emptyList(), List.of(today), new AirQuality(40, "优", "20"), warnings);
    }

    /**
     * The month is 1-based here and converted to Calendar's 0-based month. The time is fixed at
     * 15:30.
     */
    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(year, month - 1, dayOfMonth, 15, 30);
        return calendar;
    }

    @Test
    public void solarTermPageAndDayCounts() {
        SolarTermPage page = calc.getSolarTermPage(day(2026, 3, 10));
        assertEquals("惊蛰", page.getCurrent().getName());
        // A negative value means the term began in the past: 惊蛰 fell five days before March 10.
        assertEquals(-5, page.getCurrent().getDaysAway());
        // The window holds one term before the current one and three after it.
        assertEquals(List.of("雨水", "惊蛰", "春分", "清明", "谷雨"), page.getItems().stream().map(OrderSummary::getName).collect(Collectors.toList()));
        // selectedIndex points at the current term, the second item in the window.
        assertEquals(1, page.getSelectedIndex());
        // Future terms show days remaining, and past ones show "天前". 春分 is ten days after March
        // 10.
        assertEquals("10天", page.getItems().get(2).getStatusText());
        assertEquals("5天前", page.getItems().get(1).getStatusText());
        // The short date is month/day without zero padding.
        assertEquals("3/20", page.getItems().get(2).getShortDateText());
        // Early January: the current term is the previous year's 冬至.
        SolarTermPage january = calc.getSolarTermPage(day(2027, 1, 3));
        assertEquals("冬至", january.getCurrent().getName());
        // The window crosses the year: 大雪 comes from the previous year and 立春 from the new one.
        assertEquals(List.of("大雪", "冬至", "小寒", "大寒", "立春"), january.getItems().stream().map(OrderSummary::getName).collect(Collectors.toList()));
        // On the day a term begins, its status reads 今.
        assertEquals("今", calc.getSolarTermPage(day(2026, 3, 5)).getCurrent().getStatusText());
    }

    @Test
    public void activityScoresWithBadWeatherCutOff() {
        WeatherReport fine = report("10", "晴", "40", "5", "06:00", "18:00", null);
        // Humidity 50, rain capped at 5 on a dry day, wind 3, 10℃ → 36.8 + 32.2 + 17.2 + 2.5.
        assertEquals(89, calc.getActivityScore(0, fine));
        assertEquals("适宜", calc.getSuitabilityLabel(89));
        // For every one of the four scenes, a rainstorm, 40℃, or a red warning caps the score at
        // exactly 58.
        for (int scene = 0; scene < 4; scene++) {
            assertEquals(58, calc.getActivityScore(scene, report("10", "暴雨", "90", "5", "", "", null)));
            assertEquals(58, calc.getActivityScore(scene, report("40", "晴", "0", "5", "", "", null)));
            assertEquals(58, calc.getActivityScore(scene, report("20", "晴", "0", "5", "", "", "红色")));
        }
        // A blue warning is not enough to trigger that cut-off.
        assertTrue(calc.getActivityScore(0, report("20", "晴", "0", "5", "", "", "蓝色")) > 58);
        assertEquals("不适宜", calc.getSuitabilityLabel(58));
    }

    @Test
    public void clothingScenes() {
        // Scene 1 at 20℃ with light rain asks for a light long-sleeve and an umbrella.
        ClothingAdvice outdoor = calc.getClothingAdvice(1, report("20", "小雨", "60", "3", "", "", null));
        assertEquals("轻量长袖", outdoor.getCoatTitle());
        assertEquals("雨伞", outdoor.getExtraTitle());
        // A null report is accepted and still gives advice.
        assertEquals("薄外套", calc.getClothingAdvice(2, null).getExtraTitle());
        ClothingAdvice hot = calc.getClothingAdvice(0, report("30", "晴", "0", "8", "", "", null));
        assertEquals("短袖衬衫", hot.getCoatTitle());
        assertEquals("遮阳帽", hot.getExtraTitle());
        // The suggestion opens with the temperature, rain chance and UV index taken from the
        // report.
        assertTrue(hot.getSuggestion().startsWith("当前30℃，降水0%，UV8。"));
        assertEquals("长袖上衣", calc.getClothingAdvice(0, null).getCoatTitle());
    }

    @Test
    public void bedtimeAndWakeUpRounding() {
        // Sunset 18:52 plus three hours is 21:52, shown as the half-hour window starting 22:00.
        assertEquals("建议就寝\n22:00-22:30，日落3小时后入睡", calc.getBedtimeSuggestion("18:52"));
        assertEquals("建议起床\n06:00-06:30，晨光唤醒身体节律", calc.getWakeUpSuggestion("05:28"));
        // Sunrises at 05:28 and 05:10 land in different half-hour windows.
        assertTrue(calc.getWakeUpSuggestion("05:10").contains("05:30-06:00"));
        // 21:50 plus three hours wraps past midnight to the 01:00 window.
        assertTrue(calc.getBedtimeSuggestion("21:50").contains("01:00-01:30"));
        // A sunrise that is not a time, such as "--", gives the fallback text.
        assertEquals("建议起床\n暂无日出数据，保持规律作息", calc.getWakeUpSuggestion("--"));
    }

    @Test
    public void sunDryingScore() {
        // A missing UV index gives null, not a score.
        assertNull(calc.getSunDryingScore(report("20", "晴", "0", "", "00:00", "23:59", null)));
        // A missing sunrise also gives null.
        assertNull(calc.getSunDryingScore(report("20", "晴", "0", "6", "", "23:59", null)));
        // Sunrise and sunset a minute apart: it is never daylight, so the score is 0.
        assertEquals(Integer.valueOf(0), calc.getSunDryingScore(report("20", "晴", "0", "6", "23:58", "23:59", null)));
        int sunny = calc.getSunDryingScore(report("20", "晴", "0", "6", "00:00", "23:59", null));
        int rainy = calc.getSunDryingScore(report("20", "小雨", "0", "6", "00:00", "23:59", null));
        // Rain lowers the score without zeroing it, and a clear day stays within 65000.
        assertTrue(sunny > rainy && rainy > 0 && sunny <= 65000);
        // Heavier rain falling now dims the sun more: 25 mm scores below 1 mm.
        assertTrue(calc.getSunDryingScore(report("20", "小雨", "25", "6", "00:00", "23:59", null))
                < calc.getSunDryingScore(report("20", "小雨", "1", "6", "00:00", "23:59", null)));
    }
}

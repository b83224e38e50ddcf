/*
 * Renders one weather report into a single screen: a header with city, temperature and warning,
 * metric cards, an hourly strip, a daily list, a trend chart, twelve two-hour-period rows, and sun
 * and moon details. initViews wires taps to the city list screen and the three tabs, then
 * registers weatherListener with WeatherRepository. Each delivered report goes through
 * bindWeather, which runs every bind step and then re-applies the selected tab. currentMode is the
 * state shared by tab taps and report binding, so a fresh report keeps the chosen tab. Missing
 * values fall back to "--" style placeholders or to fixed default values.
 */
package weather.forecast

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.city.list.CityListActivity as CityManageActivity
import app.weather.model.WeatherReport
import app.fragment.BackInterceptFragment
import binding2.LayoutBinding
import daily.DailyForecast
import icons.WeatherIconMapper
import repository.WeatherRepository
import resources.Drawables
import resources.IdsHolder
import resources.LayoutIds
import resources.ViewIds
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class WeatherFragment : BackInterceptFragment<LayoutBinding>() {
    /**
     * Kept in a field so the same function object given to addListener can be passed to
     * removeListener in onDestroyView; a lambda written at the call site would be a different
     * object.
     */
    private val weatherListener: (WeatherReport) -> Unit = { report -> bindWeather(report) }
    /**
     * Stays null when loading the app font throws; pickTypeface then falls back to the system
     * typefaces.
     */
    private var customFont: Typeface? = null
    /**
     * Survives across reports because bindWeather ends with setMode(currentMode). HOURLY is first
     * applied when the first report binds.
     */
    private var currentMode = ForecastMode.HOURLY

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding {
        return LayoutBinding.inflate(inflater)
    }

    override fun initViews() {
        // runCatching absorbs any exception from the font lookup, and getOrNull turns it into
        // null.
        customFont = runCatching { ResourcesCompat.getFont(requireContext(), IdsHolder.appFont) }.getOrNull()

        // When binding is null, no click listeners are attached.
        binding?.apply {
            cityManageButton.setOnClickListener {
                startActivity(Intent(requireContext(), CityManageActivity::class.java))
            }

            cityTitleText.setOnClickListener {
                startActivity(Intent(requireContext(), CityManageActivity::class.java))
            }

            hourlyTab.setOnClickListener {
                setMode(ForecastMode.HOURLY)
            }
            dailyTab.setOnClickListener {
                setMode(ForecastMode.DAILY)
            }
            trendTab.setOnClickListener {
                setMode(ForecastMode.TREND)
            }
        }

        // Registered only after the click listeners are set. From here on, each report the
        // repository delivers reaches bindWeather until onDestroyView removes it.
        WeatherRepository.addListener(weatherListener)
    }

    override fun onDestroyView() {
        // Unregistered before the base class tears down the view. bindWeather also returns early
        // whenever binding is null.
        WeatherRepository.removeListener(weatherListener)
        super.onDestroyView()
    }

    private fun bindWeather(report: WeatherReport) {
        val current = binding ?: return
        // The first daily entry is treated as today. It is null when daily is empty, and every
        // helper below accepts a null today.
        val today = report.daily.firstOrNull()

        bindHeader(current, report, today)
        bindMetrics(current, report, today)
        bindHourly(report)
        // The daily list shows at most seven days and the chart at most fifteen; fewer entries
        // simply give shorter lists.
        bindDaily(report.daily.take(7))
        bindTrendChart(report.daily.take(15))
        bindShichen(report)
        bindSun(report)
        // Re-applies panel visibility and tab styling, because the bind steps above do not touch
        // them.
        setMode(currentMode)
    }

    private fun bindHeader(binding: LayoutBinding, report: WeatherReport, today: DailyForecast?) {
        val now = report.now
        // Today's daily text is used only when it contains "转". Otherwise the current text is
        // used, or "多云" when that is blank.
        val condition = today?.text?.takeIf { it.contains("转") } ?: now.text.ifBlank { "多云" }
        val temp = now.temperature.ifBlank { "--" }

        binding.cityTitleText.text = report.city.name
        bindWarning(binding, report)
        binding.currentTempText.text = "$temp℃"
        binding.conditionText.text = condition
        // Feels-like falls back to the actual temperature, and then to "--".
        binding.feelsLikeValueText.text = "体感温度：${now.feelsLike.ifBlank { now.temperature.ifBlank { "--" } }}℃"

        binding.currentIcon.setImageResource(WeatherIconMapper.resolve(now.iconCode, now.text))
        // With no daily entry, the icon mapper receives two empty strings.
        binding.todayIcon.setImageResource(WeatherIconMapper.resolve(today?.iconCode.orEmpty(), today?.text.orEmpty()))
    }

    private fun bindWarning(binding: LayoutBinding, report: WeatherReport) {
        // Only the first warning is shown; any others are ignored.
        val warning = report.warnings.firstOrNull()

        if (warning == null) {
            binding.warningTitleText.text = "暂无天气预警"
            binding.warningLevelText.text = "实时"
            binding.warningText.text = "未来天气变化请关注实时更新"
            return
        }

        binding.warningTitleText.text = warning.title.ifBlank {
            // With a blank title, the non-blank type and level are joined with "预警". For example,
            // type "暴雨" and level "黄色" give "暴雨黄色预警".
            listOf(warning.type, warning.level, "预警").filter { !it.isBlank() }.joinToString("").ifBlank { "天气预警" }
        }
        binding.warningLevelText.text = alertLevel(warning.level)
        binding.warningText.text = warning.text.ifBlank { "请关注天气变化，合理安排出行" }
    }

    private fun bindMetrics(binding: LayoutBinding, report: WeatherReport, today: DailyForecast?) {
        val now = report.now
        val humidity = now.humidity
        // A missing today, a blank value or "--" all become "0", which shows "UV 0" and the level
        // "弱".
        val uv = today?.uvIndex?.takeIf { it.isNotBlank() && it != "--" } ?: "0"

        // appendUnit keeps a value such as "65%" from becoming "65%%".
        binding.humidityValueText.text = humidity.appendUnit("%")
        // A non-numeric humidity becomes null, which describeHumidity treats as 68, giving "体感舒适".
        binding.humidityLevelText.text = describeHumidity(humidity.toIntOrNull())

        binding.windDirectionValueText.text = now.windDirection.ifBlank { "--" }
        binding.comfortText.text = now.comfort.ifBlank { "--" }

        binding.uvLevelText.text = describeUv(uv.toIntOrNull())
        binding.uvValueText.text = "UV $uv"

        // An AQI of zero or below shows 42. A blank category shows "优" and a blank PM2.5 shows
        // "18".
        val aqi = report.airQuality.aqi.takeIf { it > 0 } ?: 42
        val aqiCategory = report.airQuality.category.ifBlank { "优" }
        val pm25 = report.airQuality.pm25.ifBlank { "18" }

        binding.airQualityText.text = "$aqi $aqiCategory"
        binding.pm25Text.text = "PM2.5：${pm25}μg/m³"

        binding.airIndexText.text = now.airIndex.ifBlank {
            // The daily air index is used only when the current one is blank, and "--" only when
            // there is no today.
            today?.airIndex ?: "--"
        }
        val windGrade = now.windScale.ifBlank { today?.windScale ?: "--" }
        // For example, scale "3" with speed "18" gives "3级 · 5m/s".
        binding.windGradeText.text = "${windGrade}级 · ${formatWindSpeed(now.windSpeed)}"
    }

    private fun bindDaily(forecastDays: List<DailyForecast>) {
        val binding = binding ?: return
        // Clearing first makes each report replace the rows instead of appending to them.
        binding.dailyList.removeAllViews()

        forecastDays.forEachIndexed { index, item ->
            val itemView = layoutInflater.inflate(LayoutIds.item_weather_forecast, binding.dailyList, false)
            itemView.findViewById<TextView>(ViewIds.itemForecastDateFragmentLayoutWeatherTextView1).text =
                if (index == 0) "今天" else weekdayName(item.fxDate)
            itemView.findViewById<TextView>(ViewIds.itemForecastTimeFragmentLayoutWeatherTextView1).text = formatDate(item.fxDate)
            itemView.findViewById<ImageView>(ViewIds.itemForecastIconFragmentLayoutWeatherImageView1)
                .setImageResource(WeatherIconMapper.resolve(item.iconCode, item.text))
            itemView.findViewById<TextView>(ViewIds.itemForecastConditionFragmentLayoutWeatherTextView1).text = item.text.ifBlank { "--" }
            itemView.findViewById<TextView>(ViewIds.itemForecastHumidityPercentageFragmentLayoutWeatherTextView1).text =
                "${item.humidity.ifBlank { "0" }}%"
            itemView.findViewById<TextView>(ViewIds.itemForecastTemperatureRangeFragmentLayoutWeatherTextView1).text =
                "${item.tempMin.ifBlank { "--" }}～${item.tempMax.ifBlank { "--" }}℃"
            binding.dailyList.addView(itemView)
        }
    }

    private fun bindHourly(report: WeatherReport) {
        val binding = binding ?: return
        binding.hourlyList.removeAllViews()

        // The strip starts with a "现在" cell built from current conditions, followed by up to seven
        // hourly entries, so it holds at most eight cells.
        val hourlyItems = buildList {
            add(
                ForecastItem(
                    label = "现在",
                    temp = report.now.temperature,
                    icon = report.now.iconCode,
                    text = report.now.text,
                    isCurrent = true
                )
            )
            report.hourly.take(7).forEach { item ->
                add(
                    ForecastItem(
                        label = extractTime(item.fxTime),
                        temp = item.temp,
                        icon = item.icon,
                        text = item.text,
                        isCurrent = false
                    )
                )
            }
        }

        hourlyItems.forEach { item ->
            val itemView = layoutInflater.inflate(LayoutIds.item_detail_forecast, binding.hourlyList, false)
            itemView.findViewById<TextView>(ViewIds.itemDetailForecastTimeFragmentLayoutWeatherTextView1).text = item.label
            itemView.findViewById<ImageView>(ViewIds.itemDetailForecastImageView1)
                .setImageResource(WeatherIconMapper.resolve(item.icon, item.text))
            itemView.findViewById<TextView>(ViewIds.itemDetailForecastWeatherTextView1).text = "${item.temp.ifBlank { "--" }}℃"
            // Only the "现在" cell gets the highlight. Cells are freshly inflated on every report,
            // so none needs its background reset.
            if (item.isCurrent) {
                itemView.setBackgroundResource(Drawables.bg_daily_current)
            }
            binding.hourlyList.addView(itemView)
        }
    }

    private fun bindSun(report: WeatherReport) {
        val binding = binding ?: return
        val today = report.daily.firstOrNull()
        // The fixed sunrise and sunset fallbacks apply when daily is empty or the field is blank.
        // They also feed daylightLength.
        val sunrise = today?.sunrise.orEmpty().ifBlank { "05:28" }
        val sunset = today?.sunset.orEmpty().ifBlank { "18:52" }

        binding.sunriseTimeText.text = sunrise
        binding.sunsetTimeText.text = sunset
        val moonPhase = today?.moonPhase.orEmpty().ifBlank { "上弦月" }
        // The moon icon code is checked before the phase text. The fallback phase "上弦月" maps to
        // the first-quarter image.
        binding.moonPhaseImage.setImageResource(moonIconRes(today?.moonIcon.orEmpty(), moonPhase))
        binding.moonPhaseText.text = moonPhase
        // The tide text and the daylight change below are fixed strings, not taken from the
        // report.
        binding.tideText.text = "潮汐\n暂无\n--:--"

        binding.daylightText.text = daylightLength(sunrise, sunset)
        binding.daylightChangeText.text = "较昨日 暂无"
    }

    private fun bindShichen(report: WeatherReport) {
        val binding = binding ?: return
        val chineseHours = chineseHours()
        // The highlighted period comes from the device clock, not from the report's time.
        val index = currentShichenIndex()
        binding.currentShichenText.text = "${chineseHours[index].name} · ${chineseHours[index].alias}"
        binding.shichenList.removeAllViews()

        val today = report.daily.firstOrNull()
        // The range comes from today's min and max. Without them it is the current temperature
        // minus 5 and plus 3, and failing that 18 and 29. For example, a current "20" with no
        // daily data gives 15 to 23.
        val minTemp = today?.tempMin?.toIntOrNull() ?: report.now.temperature.toIntOrNull()?.minus(5) ?: 18
        val maxTemp = today?.tempMax?.toIntOrNull() ?: report.now.temperature.toIntOrNull()?.plus(3) ?: 29

        chineseHours.forEachIndexed { i, item ->
            val itemView = layoutInflater.inflate(LayoutIds.item_shichen, binding.shichenList, false)
            itemView.findViewById<TextView>(ViewIds.itemShichenNameFragmentLayoutWeatherTextView1).text = item.name
            itemView.findViewById<TextView>(ViewIds.itemShichenTimeFragmentLayoutWeatherTextView1).text = item.range
            itemView.findViewById<TextView>(ViewIds.itemShichenTemperatureFragmentLayoutWeatherTextView1).text = "${interpolateTemp(i, minTemp, maxTemp)}℃"
            // Every row shows the same label, derived from the current wind scale.
            itemView.findViewById<TextView>(ViewIds.itemShichenWindFragmentLayoutWeatherTextView1).text = describeWind(report.now.windScale.toIntOrNull())
            itemView.findViewById<View>(ViewIds.itemShichenDotFragmentLayoutWeatherView1).backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(item.dotColor))
            binding.shichenList.addView(itemView)
        }
    }

    private fun bindTrendChart(forecastDays: List<DailyForecast>) {
        val binding = binding ?: return
        val maxTemps = ArrayList<Float>()
        val minTemps = ArrayList<Float>()
        val dates = ArrayList<String>()

        forecastDays.forEach { item ->
            val max = item.tempMax.toFloatOrNull()
            val min = item.tempMin.toFloatOrNull()
            // A day whose max or min does not parse is dropped from all three lists together, so
            // the lists stay index-aligned.
            if (max != null && min != null) {
                maxTemps.add(max)
                minTemps.add(min)
                dates.add(formatDate(item.fxDate))
            }
        }

        binding.forecastTrendChart.setData(maxTemps, minTemps, dates)
    }

    private fun setMode(mode: ForecastMode) {
        // Stored before the binding check, so the choice is kept and applied by the next
        // bindWeather even when no view exists now.
        currentMode = mode
        val binding = binding ?: return
        // Exactly one of the three panels is visible at a time.
        binding.horizontalScrollView.isVisible = mode == ForecastMode.HOURLY
        binding.dailyPanel.isVisible = mode == ForecastMode.DAILY
        binding.trendPanel.isVisible = mode == ForecastMode.TREND

        binding.hourlyTab.styleTab(mode == ForecastMode.HOURLY)
        binding.dailyTab.styleTab(mode == ForecastMode.DAILY)
        binding.trendTab.styleTab(mode == ForecastMode.TREND)
    }

    private fun TextView.styleTab(active: Boolean) {
        // The active tab is white and bold on the segment background. Inactive tabs are grey and
        // normal weight with no background.
        setTextColor(Color.parseColor(if (active) "#FFFFFFFF" else "#8A8A8A"))
        typeface = pickTypeface(if (active) Typeface.BOLD else Typeface.NORMAL)
        if (active) setBackgroundResource(Drawables.bg_segment_selected) else background = null
    }

    private fun pickTypeface(style: Int): Typeface {
        // Derives the requested style from the custom font when it loaded; otherwise uses
        // DEFAULT_BOLD or DEFAULT.
        return customFont?.let {
            Typeface.create(it, style)
        } ?: if (style == Typeface.BOLD) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /**
     * Null is treated as 0. The bands are 0–2, 3–5, 6–7 and 8–10, and 11 or more falls to "极强".
     */
    private fun describeUv(uv: Int?): String = when (uv ?: 0) {
        in 0..2 -> "弱"
        in 3..5 -> "中等"
        in 6..7 -> "强"
        in 8..10 -> "很强"
        else -> "极强"
    }

    /**
     * Null is treated as 68. The 40..70 band is checked first, and values above 70 read as humid.
     */
    private fun describeHumidity(humidity: Int?): String = when (humidity ?: 68) {
        in 40..70 -> "体感舒适"
        in 0..39 -> "空气偏干"
        else -> "空气偏湿"
    }

    /**
     * Unknown levels and levels up to 3 both read "微风"; higher levels show their number, as in
     * "5级风".
     */
    private fun describeWind(level: Int?): String = when {
        level == null -> "微风"
        level <= 3 -> "微风"
        else -> "${level}级风"
    }

    private fun formatWindSpeed(speed: String): String {
        // The input is read as km/h and divided by 3.6. "18" gives 5.0, shown as "5" once ".0" is
        // dropped. "10" gives 2.78, shown as "2.8".
        val kmh = speed.toFloatOrNull() ?: return "--m/s"
        val ms = kmh / 3.6f
        // Locale.US guarantees a dot separator, which removeSuffix(".0") relies on.
        return "${String.format(Locale.US, "%.1f", ms).removeSuffix(".0")}m/s"
    }

    private fun String.appendUnit(unit: String): String {
        val clean = trim()
        // A value is trimmed first. Blank or "--" input gives "--", and a value already ending in
        // the unit is returned unchanged.
        if (clean.isBlank() || clean == "--") return "--"
        return if (clean.endsWith(unit)) clean else "$clean$unit"
    }

    private fun alertLevel(raw: String): String {
        val value = raw.trim()
        // Colours are checked in order (red, orange, yellow, blue), in Chinese or English and
        // case-insensitively, and the first match wins. An unrecognised non-blank level is
        // returned trimmed.
        return when {
            value.contains("红", ignoreCase = true) || value.contains("red", ignoreCase = true) -> "Ⅰ级"
            value.contains("橙", ignoreCase = true) || value.contains("orange", ignoreCase = true) -> "Ⅱ级"
            value.contains("黄", ignoreCase = true) || value.contains("yellow", ignoreCase = true) -> "Ⅲ级"
            value.contains("蓝", ignoreCase = true) || value.contains("blue", ignoreCase = true) -> "Ⅳ级"
            value.isBlank() -> "实时"
            else -> value
        }
    }

    private fun extractTime(raw: String): String {
        val value = raw.trim()
        val index = value.indexOf('T')
        // A 'T' must be followed by at least five characters, which are returned. For example,
        // "T13:00+08:00" yields "13:00".
        if (index >= 0 && value.length >= index + 6) {
            return value.substring(index + 1, index + 6)
        }
        // Otherwise the value must itself start like "HH:mm". The length check runs first, so
        // value[2] is always in range.
        return if (value.length >= 5 && value[2] == ':') value.substring(0, 5) else "--:--"
    }

    private fun parseDate(raw: String): Calendar? {
        // Any parse exception becomes null. A new formatter is made per call, so no formatter
        // instance is shared.
        return runCatching {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val date = formatter.parse(raw) ?: return null
            Calendar.getInstance(Locale.CHINA).apply { time = date }
        }.getOrNull()
    }

    private fun weekdayName(raw: String): String {
        val calendar = parseDate(raw) ?: return "周--"
        val names = listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        // DAY_OF_WEEK is 1 for Sunday, so subtracting one indexes a list that starts at "周日".
        return names[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    private fun formatDate(raw: String): String {
        val calendar = parseDate(raw) ?: return "--/--"
        // Output is zero-padded month and day separated by "/". An unparseable input shows
        // "--/--".
        return SimpleDateFormat("MM/dd", Locale.CHINA).format(calendar.time)
    }

    private fun daylightLength(sunrise: String, sunset: String): String {
        val start = parseMinutes(sunrise)
        val end = parseMinutes(sunset)
        // An unparseable time, or a sunset at or before sunrise, returns a fixed string. "05:28"
        // to "18:52" is 804 minutes, shown as "13h 24m".
        if (start < 0 || end <= start) return "13h 24m"
        val diff = end - start
        return "${diff / 60}h ${diff % 60}m"
    }

    private fun parseMinutes(value: String): Int {
        // "05:28" gives 328. Parts after the second are ignored, so "05:28:00" also works. Input
        // without a colon, or with non-numeric parts, gives -1. Hour and minute are not
        // range-checked.
        val parts = value.split(":")
        if (parts.size < 2) return -1
        val hour = parts[0].toIntOrNull() ?: return -1
        val minute = parts[1].toIntOrNull() ?: return -1
        return hour * 60 + minute
    }

    // Two-hour periods start at 23:00, so the hour is shifted by one before dividing.
    private fun currentShichenIndex(): Int {
        val hour = Calendar.getInstance(Locale.CHINA).get(Calendar.HOUR_OF_DAY)
        // Hour 23 gives 24/2 = 12, then 12 % 12 = 0 (子时). Hour 0 also gives 0, hour 1 gives 1 (丑时)
        // and hour 22 gives 11 (亥时).
        return ((hour + 1) / 2) % 12
    }

    private fun moonIconRes(iconCode: String, moonPhase: String): Int {
        return when {
            // Each branch accepts either the icon code or a phase keyword, and the first matching
            // branch wins. Any phase containing "望" maps to the full moon, and anything unmatched
            // shows the first quarter.
            iconCode == "800" || moonPhase.contains("新月") -> Drawables.moon_new
            iconCode == "801" || moonPhase.contains("峨眉") || moonPhase.contains("蛾眉") || moonPhase.contains("娥眉") -> Drawables.moon_waxing_crescent
            iconCode == "802" || moonPhase.contains("上弦") -> Drawables.moon_first_quarter
            iconCode == "803" || moonPhase.contains("盈凸") -> Drawables.moon_waxing_gibbous
            iconCode == "804" || moonPhase.contains("满月") || moonPhase.contains("望") -> Drawables.moon_full
            iconCode == "805" || moonPhase.contains("亏凸") -> Drawables.moon_waning_gibbous
            iconCode == "806" || moonPhase.contains("下弦") -> Drawables.moon_last_quarter
            iconCode == "807" || moonPhase.contains("残月") -> Drawables.moon_waning_crescent
            else -> Drawables.moon_first_quarter
        }
    }

    /**
     * A new list is built on each call. Its order must match currentShichenIndex and the ratio
     * table in interpolateTemp.
     */
    private fun chineseHours(): List<ChineseHour> = listOf(
        ChineseHour("子时", "夜半", "23-01", "#FFFFE3C0"),
        ChineseHour("丑时", "鸡鸣", "01-03", "#FFFFE0B8"),
        ChineseHour("寅时", "平旦", "03-05", "#FFFFD9B0"),
        ChineseHour("卯时", "日出", "05-07", "#FFFFC27B"),
        ChineseHour("辰时", "食时", "07-09", "#FFFFB15C"),
        ChineseHour("巳时", "隅中", "09-11", "#FFFFA850"),
        ChineseHour("午时", "日中", "11-13", "#FFFF9F45"),
        ChineseHour("未时", "日昳", "13-15", "#FFFF9350"),
        ChineseHour("申时", "晡时", "15-17", "#FFFFAC66"),
        ChineseHour("酉时", "日入", "17-19", "#FFFFC28A"),
        ChineseHour("戌时", "黄昏", "19-21", "#FFFFD9B2"),
        ChineseHour("亥时", "人定", "21-23", "#FFFFE5C8")
    )

    // Each period's position between the day's low and high temperature.
    private fun interpolateTemp(index: Int, min: Int, max: Int): Int {
        val ratios = listOf(0.2f, 0.1f, 0.0f, 0.1f, 0.35f, 0.6f, 0.82f, 1.0f, 0.86f, 0.65f, 0.45f, 0.3f)
        // An index beyond the twelve ratios uses the midpoint, 0.5.
        val ratio = ratios.getOrNull(index) ?: 0.5f
        // toInt truncates. Min 18, max 29 and ratio 0.35 give 21.85, shown as 21.
        return (min + (max - min) * ratio).toInt()
    }

    private enum class ForecastMode {
        HOURLY, DAILY, TREND
    }

    /**
     * One cell of the hourly strip. temp, icon and text are raw report strings, and blanks are
     * handled when the cell is bound.
     */
    private class ForecastItem(
        val label: String,
        val temp: String,
        val icon: String,
        val text: String,
        val isCurrent: Boolean
    )

    /**
     * One two-hour period. range is display text only, and dotColor must be a string
     * Color.parseColor accepts.
     */
    private class ChineseHour(
        val name: String,
        val alias: String,
        val range: String,
        val dotColor: String
    )
}

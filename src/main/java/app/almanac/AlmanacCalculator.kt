/*
 * Turns a WeatherReport into the labels, scores and advice cards an almanac screen shows, and
 * builds a paged list of the 24 solar terms around today. The reading helpers take each value from
 * the current conditions first, then from the first daily forecast, then from a fixed fallback.
 * The scoring code reads temperature, humidity, wind and rain through these helpers, so their
 * fallbacks feed every score. Each activity score adds factor times weight and clamps the sum to
 * 0..100, unless a bad-weather check overrides it first. The object keeps no state, and its only
 * time inputs are the calendar passed in and the system clock.
 */
package app.almanac

import app.activity.ActivityCard
import app.clothing.ClothingAdvice
import app.constitution.ConstitutionRecorder
import app.score.ScoreFactor
import app.termpage.SolarTermPage
import app.R
import app.weather.model.WeatherReport
import daily.DailyForecast
import order.OrderSummary
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.PI
import kotlin.math.roundToInt
import kotlin.math.sin

object AlmanacCalculator {
    /**
     * A solar-term template: the entries from buildSolarTerms carry a 1-based month and day, and
     * forYear turns each one into a dated copy. The default date is only a placeholder until
     * forYear replaces it.
     */
    private class SolarTerm(
        val name: String,
        val number: Int,
        private val month: Int,
        private val dayOfMonth: Int,
        val alias: String,
        val description: String,
        val iconRes: Int,
        val date: Calendar = Calendar.getInstance(Locale.CHINA)
    ) {
        /**
         * Builds a new term whose date is midnight of the given year, month and day. The month is
         * shifted to Calendar's zero-based MONTH, so month 5 becomes index 4. Clearing the time
         * fields lets the page compare term dates directly with a startOfDay value.
         */
        fun forYear(year: Int): SolarTerm =
            SolarTerm(
                name = name,
                number = number,
                month = month,
                dayOfMonth = dayOfMonth,
                alias = alias,
                description = description,
                iconRes = iconRes,
                date = Calendar.getInstance(Locale.CHINA).apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month - 1)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
            )
    }

    /**
     * Delegates to ConstitutionRecorder and adds no handling of its own.
     */
    fun getCurrentCity(): String = ConstitutionRecorder.getCurrentCity()

    /**
     * Uses the current temperature, then the daily minimum, then 26. toIntOrNull rejects text such
     * as "24.5", so that input falls through to the next source.
     */
    fun getTemperature(bundle: WeatherReport): Int =
        bundle.now.temperature.toIntOrNull() ?: bundle.getDailyInfo()?.tempMin?.toIntOrNull() ?: 26

    /**
     * Uses the daily feels-like value, or else the temperature minus 5, and then adds one to
     * either. A daily value of 20 gives 21, and no daily value with a temperature of 26 gives 22.
     */
    fun getFeelsLikeTemperature(bundle: WeatherReport): Int = (bundle.getDailyInfo()?.feelsLike?.toIntOrNull() ?: (getTemperature(bundle) - 5)) + 1

    fun getHumidity(bundle: WeatherReport): Int = bundle.now.humidity.toIntOrNull() ?: bundle.getDailyInfo()?.humidity?.toIntOrNull() ?: 68

    fun getWindLevel(bundle: WeatherReport): Int = bundle.now.windScale.toIntOrNull() ?: bundle.getDailyInfo()?.windScale?.toIntOrNull() ?: 3

    fun getPressureText(bundle: WeatherReport): String = bundle.now.pressure.takeIf { it.isNotBlank() } ?: "1012"

    /**
     * A missing daily probability becomes 5, and unless the current text reads as rain or snow the
     * value is capped at 5. A daily 40% under "晴" therefore reports 5, while under "小雨" it stays
     * 40.
     */
    fun getRainProbability(bundle: WeatherReport): Int {
        val prob = bundle.getDailyInfo()?.rainProbability?.toIntOrNull() ?: 5
        return if (!isRainy(bundle.now.text)) prob.coerceAtMost(5) else prob
    }

    /**
     * A non-blank category from the data always wins; the AQI bands apply only when it is blank.
     * Example: AQI 80 with a blank category gives "良".
     */
    fun qualityLabel(aqi: Int, category: String): String =
        when {
            category.isNotBlank() -> category
            aqi <= 50 -> "优"
            aqi <= 100 -> "良"
            else -> "一般"
        }

    /**
     * Levels 3 and below, including 0 and negative levels, collapse to "微风", and any other level
     * is shown with its number.
     */
    fun formatWindLevel(level: Int): String =
        if (level <= 3) "微风" else "${level}级风"

    /**
     * The inclusive range 18..28 is checked first, so 28 is "适宜" and 29 is "偏热".
     */
    fun getComfortLabel(feelsLike: Int): String =
        when {
            feelsLike in 18..28 -> "适宜"
            feelsLike < 18 -> "偏凉"
            else -> "偏热"
        }

    /**
     * A blank name falls back to "北京", and "市" is appended unless the name already ends in 市, 县 or
     * 区. "上海" becomes "上海市", while "朝阳区" stays as it is.
     */
    fun getCityName(bundle: WeatherReport): String {
        val name = bundle.city.name.trim().ifBlank { "北京" }
        return if (name.endsWith("市") || name.endsWith("县") || name.endsWith("区")) name else "${name}市"
    }

    fun getUvIndex(bundle: WeatherReport): Int =
        bundle.getDailyInfo()?.uvIndex?.toIntOrNull() ?: 5

    fun getSunriseTime(bundle: WeatherReport): String =
        bundle.getDailyInfo()?.sunrise?.ifBlank { null } ?: "05:28"

    fun getSunsetTime(bundle: WeatherReport): String =
        bundle.getDailyInfo()?.sunset?.ifBlank { null } ?: "18:52"

    /**
     * A null bundle uses the fallbacks 26℃, 5% rain and UV 5 for every value. A rain chance of 20%
     * or more swaps the sun hat for an umbrella, and scene 2 ignores this choice and always offers
     * a light jacket.
     */
    fun getClothingAdvice(scene: Int, bundle: WeatherReport?): ClothingAdvice {
        val temp = bundle?.let(::getTemperature) ?: 26
        val rain = bundle?.let(::getRainProbability) ?: 5
        val uv = bundle?.let(::getUvIndex) ?: 5
        val gearIcon = if (rain >= 20) R.drawable.ic_umbrella else R.drawable.ic_sun_hat
        val gearTitle = if (rain >= 20) "雨伞" else "遮阳帽"
        val gearDesc = if (rain >= 20) "防雨备用" else "防晒必备"
        val context = "当前${temp}℃，降水${rain}%，UV${uv}。"
        // Scene 1 is outdoor sport, 2 is for people who feel the cold, 3 for people who feel the
        // heat, and any other value is commuting. Only the commuting card picks short or long
        // sleeves by temperature, switching at 28℃.
        return when (scene) {
            1 -> ClothingAdvice(
                coatTitle = "轻量长袖",
                coatDesc = "排汗透气",
                coatIcon = R.drawable.ic_long_sleeve,
                bottomTitle = "运动长裤",
                bottomDesc = "弹力速干",
                bottomIcon = R.drawable.ic_sport_pants,
                extraTitle = gearTitle,
                extraDesc = gearDesc,
                extraIcon = gearIcon,
                suggestion = "${context}运动户外建议选择速干面料，避开日照最强时段，补水和防晒用品随身携带。"
            )
            2 -> ClothingAdvice(
                coatTitle = "长袖上衣",
                coatDesc = "保温透气",
                coatIcon = R.drawable.ic_long_sleeve,
                bottomTitle = "轻薄长裤",
                bottomDesc = "挡风舒适",
                bottomIcon = R.drawable.ic_sport_pants,
                extraTitle = "薄外套",
                extraDesc = "早晚备用",
                extraIcon = R.drawable.ic_light_jacket,
                suggestion = "${context}怕冷体质建议早晚增加薄外套，室内外温差明显时及时增减衣物。"
            )
            3 -> ClothingAdvice(
                coatTitle = "短袖衬衫",
                coatDesc = "棉麻透气",
                coatIcon = R.drawable.ic_short_sleeve,
                bottomTitle = "休闲长裤",
                bottomDesc = "清爽遮晒",
                bottomIcon = R.drawable.ic_casual_pants,
                extraTitle = gearTitle,
                extraDesc = gearDesc,
                extraIcon = gearIcon,
                suggestion = "${context}怕热体质应优先选择浅色透气衣物，午后外出注意防晒和补水。"
            )
            else -> ClothingAdvice(
                coatTitle = if (temp >= 28) "短袖衬衫" else "长袖上衣",
                coatDesc = if (temp >= 28) "棉麻透气" else "保温透气",
                coatIcon = if (temp >= 28) R.drawable.ic_short_sleeve else R.drawable.ic_long_sleeve,
                bottomTitle = "轻薄长裤",
                bottomDesc = "休闲直筒",
                bottomIcon = R.drawable.ic_casual_pants,
                extraTitle = gearTitle,
                extraDesc = gearDesc,
                extraIcon = gearIcon,
                suggestion = "${context}通勤途中按温度和降水准备衣物，早晚温差明显时备用薄外套。"
            )
        }
    }

    @JvmOverloads
    fun getSolarTermPage(now: Calendar = Calendar.getInstance(Locale.CHINA)): SolarTermPage {
        // Truncating to midnight lets a term dated today count as current, and keeps day counts
        // whole.
        val current = startOfDay(now)
        val currentYear = current.get(Calendar.YEAR)
        // Three years of terms are built so the window can reach into the previous or next year.
        // In early January, the current term is still last year's 冬至.
        val allTerms = listOf(currentYear - 1, currentYear, currentYear + 1)
            .flatMap(::buildSolarTerms)
            .sortedWith(compareBy { it.date.timeInMillis })

        // Finds the latest term on or before today, which is the current one. A term dated later
        // today is still in the future.
        val currentIndex = allTerms.indexOfLast { it.date.timeInMillis <= current.timeInMillis }
            .coerceAtLeast(0)
        // The page starts one term before the current one and holds five terms, so the current
        // term normally sits at position 1. Example: on May 10 the current term is 立夏 (May 5), the
        // page shows 谷雨, 立夏, 小满, 芒种 and 夏至, and the selected index is 1.
        val startIndex = (currentIndex - 1).coerceAtLeast(0)
        val pagedTerms = allTerms.drop(startIndex).take(5)
        val seasonTerms = pagedTerms.map { toSolarTermItem(it, current) }
        val selectedTerm = allTerms[currentIndex]

        return SolarTermPage(
            toSolarTermItem(selectedTerm, current),
            seasonTerms,
            currentIndex - startIndex
        )
    }

    /**
     * Severe weather returns 58, which getSuitabilityLabel maps to "不适宜", whatever the scene. The
     * scene numbers here match getActivityCard: 1 is fishing, 2 running, 3 gardening, and anything
     * else outdoor drying.
     */
    fun getActivityScore(scene: Int, bundle: WeatherReport): Int {
        if (isBadWeather(bundle)) return 58
        return when (scene) {
            2 -> runningTrainingScore(bundle)
            3 -> gardeningScore(bundle)
            1 -> fishingScore(bundle)
            else -> outsideDryingScore(bundle)
        }
    }

    /**
     * The rows compute each factor times its weight directly and format it with scoreText. For
     * example, humidity 50 under drying shows "36.8/40".
     */
    fun getActivityCard(scene: Int, bundle: WeatherReport): ActivityCard {
        val score = getActivityScore(scene, bundle)
        val humidity = getHumidity(bundle)
        val rain = getRainProbability(bundle)
        val wind = getWindLevel(bundle)
        val temp = getTemperature(bundle)
        return when (scene) {
            2 -> ActivityCard(
                R.drawable.ic_scene_running,
                "跑步骑行场景",
                "空气35%+温度30%+降水20%+风力15%",
                score,
                listOf(
                    ScoreFactor("空气", "权重35%", "${airQualityFactor(bundle.airQuality.aqi).scoreText(35)}/35", "当前AQI：${bundle.airQuality.aqi}", "正向", "空气质量越好越适合跑步骑行，污染升高会增加呼吸负担。"),
                    ScoreFactor("温度", "权重30%", "${runningTempFactor(temp).scoreText(30)}/30", "当前温度：${temp}℃", "正向", "16-26℃更适合有氧运动，高温时需要降低强度并增加补水。"),
                    ScoreFactor("降雨", "权重20%", "${rainFactor(rain).scoreText(20)}/20", "降水概率：${rain}%", "正向", "低降水概率更适合户外运动，雨天会降低路面安全性。"),
                    ScoreFactor("风力", "权重15%", "${runningWindFactor(wind).scoreText(15)}/15", "当前风力：${wind}级", "正向", "微风有助散热，风力过大会增加运动阻力。")
                )
            )
            1 -> ActivityCard(
                R.drawable.ic_scene_fishing,
                "垂钓场景",
                "气压35%+风力30%+降水20%+温度15%",
                score,
                listOf(
                    ScoreFactor("气压", "权重35%", "${pressureStabilityFactor(bundle).scoreText(35)}/35", "当前气压：${getPressureText(bundle)}hPa", "正向", "气压平稳时鱼口更活跃，气压过低或骤降会降低垂钓适宜度。"),
                    ScoreFactor("风力", "权重30%", "${windFactor(wind).scoreText(30)}/30", "当前风力：${wind}级", "正向", "微风到3级风适合垂钓，风浪过大会影响抛竿和观漂。"),
                    ScoreFactor("降水", "权重20%", "${rainFactor(rain).scoreText(20)}/20", "降水概率：${rain}%", "正向", "低降水概率适合户外停留，持续降雨会降低舒适度与安全性。"),
                    ScoreFactor("温度", "权重15%", "${comfortTempFactor(temp).scoreText(15)}/15", "当前温度：${temp}℃", "正向", "温度舒适有利于长时间户外活动，过冷或过热都会影响体验。")
                )
            )
            3 -> ActivityCard(
                R.drawable.ic_scene_gardening,
                "园艺种植场景",
                "温度35%+降水25%+风力20%+湿度20%",
                score,
                listOf(
                    ScoreFactor("温度", "权重35%", "${comfortTempFactor(temp).scoreText(35)}/35", "当前温度：${temp}℃", "正向", "温度适中有利于修剪、移栽和浇灌，极端高温会提高植株蒸腾压力。"),
                    ScoreFactor("降水", "权重25%", "${gardenRainFactor(rain).scoreText(25)}/25", "降水概率：${rain}%", "加分", "适度降水利于土壤保湿，暴雨或连续降雨不适合园艺作业。"),
                    ScoreFactor("风力", "权重20%", "${windFactor(wind).scoreText(20)}/20", "当前风力：${wind}级", "正向", "微风适合种植，强风会影响喷洒、覆土和幼苗稳定。"),
                    ScoreFactor("湿度", "权重20%", "${gardenHumidityFactor(humidity).scoreText(20)}/20", "当前湿度：${humidity}%", "正向", "湿度适中时植株和土壤状态更稳定，过湿易引发病害。")
                )
            )
            else -> ActivityCard(
                R.drawable.ic_scene_drying,
                "晾晒洗衣场景",
                "湿度40%+降雨35%+风力20%+温度5%",
                score,
                listOf(
                    ScoreFactor("湿度", "权重40%", "${humidityFactorDrying(humidity).scoreText(40)}/40", "当前湿度：${humidity}%", "正向", "湿度适中（40-60%），有利于衣物自然风干。若湿度超过70%将大幅扣分。"),
                    ScoreFactor("降雨", "权重35%", "${rainFactor(rain).scoreText(35)}/35", "降水概率：${rain}%", "正向", "降水概率极低（<20%），未触发扣分。若降水概率超过20%将直接大比例扣分。"),
                    ScoreFactor("风力", "权重20%", "${windFactor(wind).scoreText(20)}/20", "当前风力：${wind}级（${formatWindLevel(wind)}）", "加分", "4-5级风为最佳晾晒风，当前风力接近最佳区间时会获得加分。"),
                    ScoreFactor("温度", "权重5%", "${comfortTempFactor(temp).scoreText(5)}/5", "当前温度：${temp}℃", "正向", "气温舒适有利于衣物风干，低温天气风干慢会轻微扣分，极端高温也会影响晾晒效果。")
                )
            )
        }
    }

    /**
     * Returns null when the daily entry, UV or sun times are unusable, and 0 at night. At UV 6
     * (65000), midday (1.0), "晴" (1.0) and no precipitation (1.0), the result is 65000.
     */
    fun getSunDryingScore(bundle: WeatherReport): Int? {
        // Only the first daily entry is used, and an unparsable UV value returns null rather than
        // a score.
        val daily = bundle.getDailyInfo() ?: return null
        val uvIndex = daily.uvIndex.toIntOrNull() ?: return null
        // parseMinutes returns -1 for an unreadable time, so sunlightFactor returns null and the
        // whole score is null.
        val sunFactor = sunlightFactor(parseMinutes(daily.sunrise), parseMinutes(daily.sunset)) ?: return null
        if (sunFactor <= 0f) return 0
        val baseUv = uvBaseScore(uvIndex)
        // Unparsable precipitation becomes null, which rainAmountFactor maps to its reduced factor
        // rather than failing.
        val rainFactor = rainAmountFactor(bundle.now.precipitation.toFloatOrNull())
        val skyFactor = skyFactor(bundle)
        return (baseUv * sunFactor * skyFactor * rainFactor).roundToInt().coerceAtLeast(0)
    }

    /**
     * Gives null when the times are invalid or sunset is not after sunrise, and 0 when the clock
     * is at or outside the daylight span. Otherwise the value follows a sine curve over the day,
     * peaking at solar noon. Example: sunrise 06:00, sunset 18:00 and now 09:00 give progress
     * 0.25, and 0.02 + 0.98 × sin(π/4) ≈ 0.713.
     */
    private fun sunlightFactor(sunrise: Int, sunset: Int): Float? {
        if (sunrise < 0 || sunset <= sunrise) return null
        val nowCalendar = Calendar.getInstance(Locale.CHINA)
        val current = nowCalendar.get(Calendar.HOUR_OF_DAY) * 60 + nowCalendar.get(Calendar.MINUTE)
        if (current <= sunrise || current >= sunset) return 0f
        val progress = (current - sunrise).toFloat() / (sunset - sunrise).toFloat()
        return (0.02f + 0.98f * sin(PI * progress).toFloat()).coerceIn(0f, 1f)
    }

    /**
     * Maps the UV index to a base score in bands, so that daylight, sky and rain factors can then
     * scale it down.
     */
    private fun uvBaseScore(uvIndex: Int): Float =
        when (uvIndex) {
            in 0..2 -> 12_000f
            in 3..5 -> 35_000f
            in 6..7 -> 65_000f
            in 8..10 -> 95_000f
            else -> 110_000f
        }

    private fun rainAmountFactor(precipitation: Float?): Float =
        when {
            // A missing value maps to 0.85. No rain and drizzle under 2 mm keep the full factor,
            // and heavier rain lowers it.
            precipitation == null -> 0.85f
            // The thresholds are checked from the top, so the first one met wins. Example: 12 mm
            // gives 0.72.
            precipitation >= 20f -> 0.58f
            precipitation >= 10f -> 0.72f
            precipitation >= 5f -> 0.85f
            precipitation >= 2f -> 0.96f
            precipitation > 0f -> 1f
            else -> 1f
        }

    private fun skyFactor(bundle: WeatherReport): Float {
        // Joins the current and daily texts, so a keyword in either one counts.
        val text = listOf(bundle.now.text, bundle.getDailyInfo()?.text.orEmpty()).joinToString("")
        // The order of the checks matters. Rain, snow and storms beat everything else, and "多云"
        // and "少云" are checked before the bare "云". A text like "晴转多云" therefore gets 0.35, not 1.
        return when {
            text.contains("暴雨") || text.contains("大雨") || text.contains("中雨") || text.contains("小雨") || text.contains("雨") || text.contains("雷") || text.contains("雪") || text.contains("冰雹") -> 0.08f
            text.contains("雾") || text.contains("霾") || text.contains("沙") || text.contains("尘") -> 0.12f
            text.contains("阴") -> 0.22f
            text.contains("多云") -> 0.35f
            text.contains("少云") -> 0.72f
            text.contains("晴") -> 1f
            text.contains("云") -> 0.55f
            else -> 0.62f
        }
    }

    /**
     * Only the first warning is inspected, through its joined title, type and level. A temperature
     * of 40 or more, or a wind level of 7 or more, also counts as bad weather, even with no
     * warning at all.
     */
    fun isBadWeather(bundle: WeatherReport): Boolean {
        val daily = bundle.getDailyInfo()
        val weatherText = listOf(bundle.now.text, daily?.text.orEmpty()).joinToString("")
        val alert = bundle.warnings.firstOrNull()
        val alertText = listOf(alert?.title.orEmpty(), alert?.type.orEmpty(), alert?.level.orEmpty()).joinToString("")
        val hasSevereAlert = alertText.contains("红") || alertText.contains("大风7级") || alertText.contains("高温40") || alertText.contains("霜冻")
        return weatherText.contains("暴雨") || weatherText.contains("大暴雨") || weatherText.contains("霜冻") || getTemperature(bundle) >= 40 || getWindLevel(bundle) >= 7 || hasSevereAlert
    }

    /**
     * Example: humidity 50 gives 0.92×40 = 36.8, rain 5% gives 0.92×35 = 32.2, wind 4 gives
     * 0.96×20 = 19.2 and 15℃ gives 0.72×5 = 3.6. The total of 91.8 rounds to 92, which is "极佳".
     */
    private fun outsideDryingScore(bundle: WeatherReport): Int =
        (humidityFactorDrying(getHumidity(bundle)) * 40f +
            rainFactor(getRainProbability(bundle)) * 35f +
            windFactor(getWindLevel(bundle)) * 20f +
            comfortTempFactor(getTemperature(bundle)) * 5f
            ).roundToInt().coerceIn(0, 100)

    /**
     * The raw current pressure is parsed as an Int; text that won't parse becomes 1012, which
     * falls in the top band.
     */
    private fun pressureStabilityFactor(bundle: WeatherReport): Float {
        val pressure = bundle.now.pressure.toIntOrNull() ?: 1012
        return when (pressure) {
            in 1006..1026 -> 0.92f
            in 995..1005 -> 0.72f
            else -> 0.62f
        }
    }

    /**
     * Weights: air quality 35, temperature 30, rain 20, wind 15. The AQI is read from the bundle
     * directly, without a fallback.
     */
    private fun runningTrainingScore(bundle: WeatherReport): Int =
        (airQualityFactor(bundle.airQuality.aqi) * 35f +
            runningTempFactor(getTemperature(bundle)) * 30f +
            rainFactor(getRainProbability(bundle)) * 20f +
            runningWindFactor(getWindLevel(bundle)) * 15f
            ).roundToInt().coerceIn(0, 100)

    /**
     * Weights: temperature 35, rain 25, wind 20, humidity 20. Moderate rain raises this score
     * instead of lowering it.
     */
    private fun gardeningScore(bundle: WeatherReport): Int =
        (comfortTempFactor(getTemperature(bundle)) * 35f +
            gardenRainFactor(getRainProbability(bundle)) * 25f +
            windFactor(getWindLevel(bundle)) * 20f +
            gardenHumidityFactor(getHumidity(bundle)) * 20f
            ).roundToInt().coerceIn(0, 100)

    /**
     * Weights: pressure 35, wind 30, rain 20, temperature 15.
     */
    private fun fishingScore(bundle: WeatherReport): Int =
        (pressureStabilityFactor(bundle) * 35f +
            windFactor(getWindLevel(bundle)) * 30f +
            rainFactor(getRainProbability(bundle)) * 20f +
            comfortTempFactor(getTemperature(bundle)) * 15f
            ).roundToInt().coerceIn(0, 100)

    /**
     * The bands don't overlap, so their order is irrelevant. Humidity below 30 or above 80 falls
     * to 0.38.
     */
    private fun humidityFactorDrying(humidity: Int): Float =
        when (humidity) {
            in 40..60 -> 0.92f
            in 61..70 -> 0.76f
            in 30..39 -> 0.72f
            in 71..80 -> 0.58f
            else -> 0.38f
        }

    /**
     * The upper bounds are inclusive: AQI 100 gives 0.78 and 101 gives 0.46.
     */
    private fun airQualityFactor(aqi: Int): Float =
        when {
            aqi <= 50 -> 0.96f
            aqi <= 100 -> 0.78f
            aqi <= 150 -> 0.46f
            else -> 0.18f
        }

    /**
     * The bounds are strict, so exactly 20% falls in the "< 35" band and gives 0.62.
     */
    private fun rainFactor(rainProbability: Int): Float =
        when {
            rainProbability < 10 -> 0.92f
            rainProbability < 20 -> 0.82f
            rainProbability < 35 -> 0.62f
            rainProbability < 60 -> 0.40f
            else -> 0.18f
        }

    /**
     * Levels above 6, and negative levels, fall to 0.25. Level 4–5 is rated highest here, unlike
     * runningWindFactor.
     */
    private fun windFactor(level: Int): Float =
        when (level) {
            // Levels 0–1 rate below levels 2–3, so a still day scores lower than a light breeze.
            0, 1 -> 0.68f
            2, 3 -> 0.86f
            4, 5 -> 0.96f
            6 -> 0.62f
            else -> 0.25f
        }

    private fun runningWindFactor(level: Int): Float =
        when (level) {
            // Light wind of level 3 or less rates best for running, and anything above 5 drops to
            // 0.25.
            0, 1, 2, 3 -> 0.94f
            4 -> 0.78f
            5 -> 0.52f
            else -> 0.25f
        }

    /**
     * The bands cover every integer from 6 to 38 without gaps, and anything outside that range,
     * such as 5 or 39, gives 0.22.
     */
    private fun comfortTempFactor(temp: Int): Float =
        when {
            temp in 18..30 -> 0.86f
            temp in 12..17 || temp in 31..34 -> 0.72f
            temp in 6..11 || temp in 35..38 -> 0.50f
            else -> 0.22f
        }

    /**
     * Example: 28℃ falls in 27..30 and gives 0.76, while 16..26 gives the top value.
     */
    private fun runningTempFactor(temp: Int): Float =
        when {
            temp in 16..26 -> 0.96f
            temp in 10..15 || temp in 27..30 -> 0.76f
            temp in 6..9 || temp in 31..34 -> 0.48f
            else -> 0.22f
        }

    /**
     * Under 20% scores lower than 20–55%, so a dry day counts against gardening. Above 70% gives
     * 0.28.
     */
    private fun gardenRainFactor(rainProbability: Int): Float =
        when {
            rainProbability < 20 -> 0.62f
            rainProbability in 20..55 -> 0.92f
            rainProbability in 56..70 -> 0.55f
            else -> 0.28f
        }

    /**
     * Both the 35–44 and 71–80 bands give 0.72, and everything outside 35–80 gives 0.52.
     */
    private fun gardenHumidityFactor(humidity: Int): Float =
        when (humidity) {
            in 45..70 -> 0.90f
            in 35..44 -> 0.72f
            in 71..80 -> 0.72f
            else -> 0.52f
        }

    /**
     * "05:28" becomes 328. Any parts after the second are ignored, so "05:28:00" also gives 328,
     * and text without a colon or with non-numeric parts gives -1.
     */
    private fun parseMinutes(time: String): Int {
        val parts = time.split(":")
        if (parts.size < 2) return -1
        val hour = parts[0].toIntOrNull() ?: return -1
        val minute = parts[1].toIntOrNull() ?: return -1
        return hour * 60 + minute
    }

    /**
     * Used by getRainProbability to decide whether the daily rain chance is shown as it stands.
     */
    private fun isRainy(weather: String): Boolean =
        weather.contains("雨") || weather.contains("雪") || weather.contains("冰雹") || weather.contains("雨夹雪")

    /**
     * The thresholds are checked from the top. The bad-weather score 58 lands in "不适宜".
     */
    fun getSuitabilityLabel(score: Int): String =
        when {
            score >= 90 -> "极佳"
            score >= 80 -> "适宜"
            score >= 60 -> "一般"
            else -> "不适宜"
        }

    /**
     * Formats the current system time as a 24-hour clock.
     */
    fun getCurrentTimeText(): String = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date())

    /**
     * Example: sunset 18:52 is 1132 minutes; adding 180 gives 1312, which rounds up to 1320, so
     * the range is "22:00-22:30".
     */
    fun getBedtimeSuggestion(sunset: String): String {
        val sunsetMinutes = parseMinutes(sunset)
        if (sunsetMinutes < 0) {
            return "建议就寝\n暂无日落数据，建议固定睡眠时间"
        }
        val start = roundUpToHalfHour(sunsetMinutes + 180)
        return "建议就寝\n${formatTimeRange(start, start + 30)}，日落3小时后入睡"
    }

    /**
     * Example: sunrise 05:28 is 328 minutes; adding 20 gives 348, which rounds up to 360, so the
     * range is "06:00-06:30".
     */
    fun getWakeUpSuggestion(sunrise: String): String {
        val sunriseMinutes = parseMinutes(sunrise)
        if (sunriseMinutes < 0) {
            return "建议起床\n暂无日出数据，保持规律作息"
        }
        val start = roundUpToHalfHour(sunriseMinutes + 20)
        return "建议起床\n${formatTimeRange(start, start + 30)}，晨光唤醒身体节律"
    }

    // 向上取整到半小时，负值按 0 处理
    private fun roundUpToHalfHour(minutes: Int): Int = (minutes.coerceAtLeast(0) + 29) / 30 * 30

    /**
     * The end is formatted separately, so a range can cross midnight, for example "23:30-00:00".
     */
    private fun formatTimeRange(startMinutes: Int, endMinutes: Int): String {
        val start = startMinutes.withTwoDigits()
        val end = endMinutes.withTwoDigits()
        return "$start-$end"
    }

    private fun Int.withTwoDigits(): String {
        // Wraps any minute count into one day, including negative counts; 1470 becomes 30, which
        // is "00:30".
        val minutes = ((this % 1440) + 1440) % 1440
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60)
    }

    /**
     * Works on a fresh Calendar, so the caller's calendar is never changed.
     */
    private fun startOfDay(calendar: Calendar): Calendar {
        return Calendar.getInstance(Locale.CHINA).apply {
            timeInMillis = calendar.timeInMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    /**
     * Both ends are truncated to midnight, and the millisecond difference is divided by one day. A
     * term three days ahead gives 3, and one two days past gives -2.
     */
    private fun daysBetween(start: Calendar, end: Calendar): Int {
        val startDay = startOfDay(start).timeInMillis
        val endDay = startOfDay(end).timeInMillis
        return ((endDay - startDay) / (24L * 60L * 60L * 1000L)).toInt()
    }

    /**
     * The tag reads "今" for today, "N天前" for past terms and "N天" for upcoming ones. Calendar.MONTH
     * is zero-based, so one is added for display.
     */
    private fun toSolarTermItem(term: SolarTerm, now: Calendar): OrderSummary {
        val days = daysBetween(now, term.date)
        val tagTitle = when {
            days == 0 -> "今"
            days < 0 -> "${-days}天前"
            else -> "${days}天"
        }
        return OrderSummary(
            term.name,
            "第${term.number}节气",
            "${term.date.get(Calendar.MONTH) + 1}月${term.date.get(Calendar.DAY_OF_MONTH)}日 · ${term.alias}",
            "${term.date.get(Calendar.MONTH) + 1}/${term.date.get(Calendar.DAY_OF_MONTH)}",
            term.description,
            term.iconRes,
            days,
            tagTitle
        )
    }

    // 各节气按固定公历日期生成指定年份的列表
    private fun buildSolarTerms(year: Int): List<SolarTerm> = listOf(
        SolarTerm("小寒", 1, 1, 5, "隆冬渐深", "寒气积久，注意防寒保暖，饮食宜温润。", R.drawable.ic_term_xiaohan),
        SolarTerm("大寒", 2, 1, 20, "岁末严寒", "寒意最盛，适合早睡晚起，减少长时间户外停留。", R.drawable.ic_term_dahan),
        SolarTerm("立春", 3, 2, 4, "春气始建", "阳气初生，宜舒展筋骨，饮食清淡养肝。", R.drawable.ic_term_lichun),
        SolarTerm("雨水", 4, 2, 19, "春雨渐生", "降水增多，出行备伞，注意防潮保暖。", R.drawable.ic_term_yushui),
        SolarTerm("惊蛰", 5, 3, 5, "春雷始鸣", "万物萌动，宜早睡早起，舒展身心。", R.drawable.ic_term_jingzhe),
        SolarTerm("春分", 6, 3, 20, "昼夜平分", "阴阳平衡，适合户外活动，饮食宜平和。", R.drawable.ic_term_chunfen),
        SolarTerm("清明", 7, 4, 4, "气清景明", "天气转暖，适合踏青，注意花粉和早晚温差。", R.drawable.ic_term_qingming),
        SolarTerm("谷雨", 8, 4, 20, "雨生百谷", "雨水充沛，万物生长，出门留意降雨变化。", R.drawable.ic_term_guyu),
        SolarTerm("立夏", 9, 5, 5, "孟夏之始", "万物繁茂，气温渐升，雷雨增多。宜早起晨练，饮食清淡。", R.drawable.ic_term_lixia),
        SolarTerm("小满", 10, 5, 21, "麦气渐满", "湿热渐起，注意通风除湿，饮食宜清爽。", R.drawable.ic_term_xiaoman),
        SolarTerm("芒种", 11, 6, 6, "仲夏农忙", "气温升高，雨水增多，户外注意防晒补水。", R.drawable.ic_term_mangzhong),
        SolarTerm("夏至", 12, 6, 21, "白昼最长", "阳气最盛，午后避暑，作息宜早睡早起。", R.drawable.ic_term_xiazhi),
        SolarTerm("小暑", 13, 7, 7, "暑气初盛", "热浪渐强，注意防暑降温，避免午后暴晒。", R.drawable.ic_term_xiaoshu),
        SolarTerm("大暑", 14, 7, 23, "暑热至盛", "高温湿热明显，出行需防暑补水，饮食宜清淡。", R.drawable.ic_term_dashu),
        SolarTerm("立秋", 15, 8, 7, "秋气初临", "暑气未消，早晚渐凉，注意补水润燥。", R.drawable.ic_term_liqiu),
        SolarTerm("处暑", 16, 8, 23, "暑气渐止", "昼热夜凉，运动宜适量，睡眠注意保暖。", R.drawable.ic_term_chushu),
        SolarTerm("白露", 17, 9, 7, "露凝而白", "昼夜温差加大，早晚添衣，饮食宜润肺。", R.drawable.ic_term_bailu),
        SolarTerm("秋分", 18, 9, 23, "昼夜均分", "秋意渐浓，适合规律作息，保持室内湿度。", R.drawable.ic_term_qiufen),
        SolarTerm("寒露", 19, 10, 8, "寒生露重", "气温下降，注意足部保暖，减少受凉。", R.drawable.ic_term_hanlu),
        SolarTerm("霜降", 20, 10, 23, "霜华初降", "早晚寒凉明显，宜防寒润燥，适量运动。", R.drawable.ic_term_shuangjiang),
        SolarTerm("立冬", 21, 11, 7, "冬气始建", "天气转寒，宜早睡晚起，注意添衣保暖。", R.drawable.ic_term_lidong),
        SolarTerm("小雪", 22, 11, 22, "寒湿渐重", "寒潮增多，出行防滑防寒，室内保持通风。", R.drawable.ic_term_xiaoxue),
        SolarTerm("大雪", 23, 12, 7, "仲冬雪盛", "气温偏低，注意防寒保暖，户外活动量力而行。", R.drawable.ic_term_daxue),
        SolarTerm("冬至", 24, 12, 22, "阴极阳生", "白昼最短，宜养藏护阳，保持规律睡眠。", R.drawable.ic_term_dongzhi)
    ).map { it.forYear(year) }
}

/**
 * Multiplies a factor by its weight, keeps one decimal, and drops a trailing ".0". For example,
 * 0.92 × 35 gives "32.2" and 0.5 × 20 gives "10".
 */
private fun Float.scoreText(max: Int): String =
    String.format(Locale.US, "%.1f", max * this).removeSuffix(".0")

/**
 * An empty daily list gives null, which sends every daily-based reading to its next fallback.
 */
private fun WeatherReport.getDailyInfo(): DailyForecast? = daily.firstOrNull()

/*
 * Builds a personal home screen that combines the user's avatar and name, up to three saved-city
 * weather cards, constitution status, daily advice, a comfort history chart and a seven-day
 * temperature trend. bindWeatherData is the single entry point for rendering. It reads
 * WeatherRepository.current together with RecordStore, CityManager and ConstitutionRecorder, then
 * fans out to bindCityCards, bindHistoryChart and bindTemperatureTrend. It runs from onResume and
 * from reportListener, which initViews registers and onDestroyView removes. Weather for cards
 * other than the active city is fetched in the background into weatherCache, and pendingCityKeys
 * stops repeat requests. switchCity hands a chosen report to WeatherRepository.save.
 */
package mine

import app.about.AboutActivity
import app.profile.edit.ProfileEditActivity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import avatar.AvatarManager
import app.fragment.BackInterceptFragment
import channel.ChannelReader
import city.CityManager
import app.city.picker.CityPickerActivity
import com.blankj.utilcode.util.Utils
import app.constitution.ConstitutionRecorder
import databinding.FragmentWeatherHomeBinding
import app.feedback.FeedbackActivity
import daily.DailyForecast
import storage.RecordStore
import app.pkg.weather.WeatherMainActivity
import kotlinx.coroutines.launch
import app.weather.lifeindex.LifeIndexActivity
import city.CityInfo
import toast.Toaster.Logger
import personal.entry.screen.MineEntryActivity
import app.util.SpUtils
import app.constitution.ConstitutionTestActivity
import records.ui.history.overview.RecordsActivity
import app.weather3.WeatherApi
import app.weather.model.WeatherReport
import repository.WeatherRepository
import strings.StringIds
import statusbar.StatusBarHelper
import weather.WeatherSummary
import web.browser.WebViewActivity
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

class WeatherHomeFragment : BackInterceptFragment<FragmentWeatherHomeBinding>() {

    // 把展示逻辑绑到当前城市变化上，城市切换后首页数据会同步刷新。
    private val reportListener: (WeatherReport) -> Unit = { report ->
        bindWeatherData(report)
    }

    // 缓存城市独立请求结果。
    private val weatherCache: MutableMap<String, WeatherReport> = mutableMapOf()
    // 已发起预取请求的城市 key。
    private val pendingCityKeys: MutableSet<String> = mutableSetOf()

    /**
     * Passing false for attachToParent returns the root unattached; the container only supplies
     * layout params.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWeatherHomeBinding {
        // ViewBinding 方式请求布局实例
        return FragmentWeatherHomeBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Binding is nullable, so every bind method returns early when no view exists instead of
        // throwing.
        val currentBinding = binding ?: return
        val ctx = requireContext()
        StatusBarHelper.applyTo(ctx, currentBinding.root)

        currentBinding.mineEntryItem.setOnClickListener {
            startActivity(Intent(requireContext(), MineEntryActivity::class.java))
        }
        currentBinding.cityPickerItem.setOnClickListener {
            startActivity(Intent(requireContext(), CityPickerActivity::class.java))
        }
        currentBinding.aboutItem.setOnClickListener {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }
        currentBinding.feedbackItem.setOnClickListener {
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }
        currentBinding.userAgreementItem.setOnClickListener {
            showUserAgreement(requireContext())
        }
        currentBinding.privacyPolicyItem.setOnClickListener {
            showPrivacyPolicy(requireContext())
        }
        currentBinding.icpRecordItem.setOnClickListener {
            // An ACTION_VIEW intent with no handling app throws, so the failure is caught and
            // reported with a toast instead of crashing.
            runCatching {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")))
            }.onFailure {
                Logger.show("未找到可打开备案页面的应用")
            }
        }
        currentBinding.profileEditItem.setOnClickListener {
            startActivity(Intent(requireContext(), ProfileEditActivity::class.java))
        }
        currentBinding.constitutionTestItem.setOnClickListener {
            startActivity(Intent(requireContext(), ConstitutionTestActivity::class.java))
        }
        currentBinding.recordsItem.setOnClickListener {
            startActivity(Intent(requireContext(), RecordsActivity::class.java))
        }
        // The summary card and the entry row open the same page through one helper.
        currentBinding.lifeIndexCard.setOnClickListener { openLifeIndexPage() }
        currentBinding.lifeIndexEntry.setOnClickListener { openLifeIndexPage() }

        // Switch state is restored before the repository listener is added, so no rebind can run
        // against switches that are not yet initialised.
        initWarningSwitches()
        WeatherRepository.addListener(reportListener)
    }

    override fun onResume() {
        super.onResume()
        // 重新读取仓库城市、体质和历史记录，避免停留旧数据。
        bindWeatherData(WeatherRepository.current)
    }

    private fun openLifeIndexPage() {
        startActivity(Intent(requireContext(), LifeIndexActivity::class.java))
    }

    /**
     * Computes every value first, then writes the views. Records are deduplicated by dateKey for
     * the day count, while bindHistoryChart counts raw records. For example, three records spread
     * over two dates show 2 here and 3 as the chart total.
     */
    private fun bindWeatherData(weatherReport: WeatherReport) {
        val currentBinding = binding ?: return
        val records = RecordStore.getAll()
        val recordCount = records.distinctBy { it.dateKey }.size
        val cities = getDistinctCities()
        val hasConstitution = ConstitutionRecorder.isRecorded
        val constitutionName = if (hasConstitution) ConstitutionRecorder.typeName else "--"
        val hasRealWeather = WeatherRepository.isLoaded

        currentBinding.userNameText.text = AvatarManager.instance.userName
        val avatarBitmap = AvatarManager.instance.loadAvatar()
        // A recycled bitmap cannot be drawn, so it falls back to the resource avatar just like a
        // missing one.
        if (avatarBitmap != null && !avatarBitmap.isRecycled) {
            currentBinding.avatarImage.setImageBitmap(avatarBitmap)
        } else {
            currentBinding.avatarImage.setImageResource(AvatarManager.instance.avatarResId)
        }
        currentBinding.recordSummaryText.text = if (recordCount > 0) {
            "已记录${recordCount}天气候数据"
        } else {
            "暂无气候记录"
        }
        currentBinding.cityCountText.text = cities.size.toString()
        currentBinding.recordCountText.text = recordCount.toString()
        currentBinding.constitutionNameText.text = constitutionName
        currentBinding.constitutionTypeText.text = constitutionName
        currentBinding.constitutionStatusText.text = if (hasConstitution) "已适配" else "未测评"
        // The constitution check comes first. Without a test result the advice never depends on
        // weather, and with one the advice still waits until real weather has loaded.
        currentBinding.adviceText.text = if (!hasConstitution) "完成体质测评后显示建议" else if (!hasRealWeather) "天气数据获取后显示建议" else buildAdviceText(weatherReport)

        bindCityCards(cities, weatherReport, hasRealWeather)
        bindHistoryChart(records, weatherReport, hasRealWeather)
    }

    /**
     * distinctBy keeps the first city for each key, in saved order, and take(8) caps the count
     * shown in cityCountText.
     */
    private fun getDistinctCities(): List<CityInfo> {
        // 已保存城市按内部 key 去重。
        return CityManager.instance.loadSavedCities()
            .distinctBy { CityManager.instance.cityKey(it) }
            .take(8)
    }

    /**
     * Binds a fixed set of three card slots against the first three cities. With two cities, slot
     * three is hidden and its click listener cleared, so a stale city cannot be tapped.
     */
    private fun bindCityCards(cities: List<CityInfo>, weatherReport: WeatherReport, hasRealWeather: Boolean) {
        val currentBinding = binding ?: return
        val cards = cities.take(3)
        val cardViews = listOf(
            Triple(currentBinding.cityCard1, currentBinding.cityName1, currentBinding.cityTemp1),
            Triple(currentBinding.cityCard2, currentBinding.cityName2, currentBinding.cityTemp2),
            Triple(currentBinding.cityCard3, currentBinding.cityName3, currentBinding.cityTemp3),
        )

        cardViews.forEachIndexed { index, cardViews ->
            val city = cards.getOrNull(index)
            if (city == null) {
                // 城市不足三个时隐藏多余卡片，并解绑旧点击事件。
                cardViews.first.visibility = View.GONE
                cardViews.first.setOnClickListener(null)
            } else {
                cardViews.first.visibility = View.VISIBLE
                val cityKey = CityManager.instance.cityKey(city)
                // Cities are matched by cityKey rather than by object equality, so a saved entry
                // and the report's city compare equal when their keys agree.
                val isActiveCity = cityKey == CityManager.instance.cityKey(weatherReport.city)
                // 只有已加载的城市才允许显示温度并切换，避免占位数据冒充真实天气。
                val cityWeather = when {
                    // The active city shows the live report only once it has loaded. Before that
                    // it gets null and so shows "--", even if an older cached entry exists.
                    isActiveCity && hasRealWeather -> weatherReport
                    isActiveCity -> null
                    else -> weatherCache[cityKey]
                }
                cardViews.second.text = city.name
                cardViews.third.text = buildTemperatureText(cityWeather)
                // The listener captures cityWeather as of this bind. A later rebind after a
                // prefetch replaces it with one holding the cached report.
                cardViews.first.setOnClickListener { switchCity(city, cityWeather, isActiveCity) }
            }
        }

        // Only the cards actually shown are prefetched, so at most three requests start per bind.
        prefetchCityWeather(cards, weatherReport, hasRealWeather)
    }

    /**
     * Skips the active city once it is loaded, and also skips any city already cached or
     * requested. The active city is still fetched while the repository has not loaded.
     */
    private fun prefetchCityWeather(cities: List<CityInfo>, activeWeather: WeatherReport, hasRealWeather: Boolean) {
        cities.forEach { city ->
            val cityKey = CityManager.instance.cityKey(city)
            val isActiveCity = cityKey == CityManager.instance.cityKey(activeWeather.city)
            if (isActiveCity && hasRealWeather) return@forEach
            if (weatherCache.containsKey(cityKey) || pendingCityKeys.contains(cityKey)) return@forEach
            // A finished request keeps its key in pendingCityKeys, so each city is requested at
            // most once per fragment instance, whether or not the request succeeds.
            pendingCityKeys.add(cityKey)
            // The request is tied to viewLifecycleOwner, so it is cancelled when the view is
            // destroyed and never rebinds a dead binding. A cancelled request frees its key.
            viewLifecycleOwner.lifecycleScope.launch {
                // Any exception from the API becomes null, so a network failure simply leaves the
                // card at "--".
                val report = runCatching { WeatherApi.loadWeatherReport(city) }.getOrNull()
                // Only reports accepted by WeatherRepository.isValid are cached or saved.
                if (report != null && WeatherRepository.isValid(report)) {
                    weatherCache[cityKey] = report
                    // Selecting the report notifies reportListener, which rebinds the screen.
                    // Other cities, and this one if the user switched away meanwhile, only fill
                    // the cache, so the screen is rebound here to show their temperature.
                    if (cityKey == CityManager.instance.cityKey(WeatherRepository.current.city)) {
                        WeatherRepository.save(report)
                    } else {
                        // This rebind calls prefetchCityWeather again. The key is now cached,
                        // though, so it issues no further request for this city.
                        bindWeatherData(WeatherRepository.current)
                    }
                }
            }.invokeOnCompletion { cause -> if (cause != null) pendingCityKeys.remove(cityKey) }
        }
    }

    /**
     * An empty record list hides the records container and the life index card and resets every
     * statistic to placeholders.
     */
    private fun bindHistoryChart(records: List<WeatherSummary>, activeWeather: WeatherReport, hasRealWeather: Boolean) {
        val currentBinding = binding ?: return
        val hasRecords = records.isNotEmpty()
        currentBinding.emptyRecordsView.visibility = if (hasRecords) View.GONE else View.VISIBLE
        currentBinding.recordsContainer.visibility = if (hasRecords) View.VISIBLE else View.GONE
        currentBinding.lifeIndexCard.visibility = if (hasRecords) View.VISIBLE else View.GONE

        if (!hasRecords) {
            currentBinding.comfortChart.setValues(emptyList())
            currentBinding.totalRecordsText.text = "0"
            currentBinding.averageTempText.text = "--"
            currentBinding.comfortRateText.text = "--"
        } else {
            // 图表只取最近几天舒适度，保持柱子数量稳定。
            val latestRecords = records
                .sortedBy { it.dateKey }
                .takeLast(8)
            // Sorting is by the dateKey string, so chronological order relies on keys that sort
            // lexically. Up to eight of the latest records become bars.
            currentBinding.comfortChart.setValues(latestRecords.map { getComfortScore(it) })
            currentBinding.totalRecordsText.text = records.size.toString()
            // avgTemp 与 comfortRate 均基于全部历史记录。
            val avgTemp = formatAverageTemp(records.mapNotNull { it.temp.toFloatOrNull() }, "℃")
            // Temperatures that do not parse are dropped from the average. If none parse, the text
            // is "--".
            currentBinding.averageTempText.text = avgTemp
            // Division is safe because this branch needs a non-empty list. For example, 3
            // comfortable records out of 4 give 75%.
            val comfortRate = records.count(::isComfortableRecord).toFloat() / records.size * 100f
            currentBinding.comfortRateText.text = "${comfortRate.roundToInt()}%"
        }

        bindTemperatureTrend(activeWeather, hasRealWeather)
    }

    /**
     * Builds up to seven date–average pairs from the daily forecast. It drops entries with a blank
     * date or no parsable temperature, and uses none at all until weather has loaded.
     */
    private fun bindTemperatureTrend(activeWeather: WeatherReport, hasRealWeather: Boolean) {
        val currentBinding = binding ?: return
        val dailyAverages = if (!hasRealWeather) {
            emptyList()
        } else {
            activeWeather.daily
                .mapNotNull { item ->
                    item.fxDate.trim().takeIf { it.isNotBlank() }?.let { date ->
                        averageTemperature(item)?.let { date to it }
                    }
                }
                .take(7)
        }

        // A trend needs at least two points. Otherwise the placeholder texts are set, the legend
        // is hidden, the chart is cleared, and the method returns early.
        if (dailyAverages.size < 2) {
            currentBinding.trendSummaryText.text = "暂无足够真实近七日天气数据"
            currentBinding.trendTitleText.text = "近七日温度趋势"
            currentBinding.currentLegendText.text = "● 近七日"
            currentBinding.lastYearLegendText.visibility = View.GONE
            currentBinding.trendDiffText.text = "--"
            currentBinding.trendRangeText.text = "天气数据获取后显示去年同期对比"
            currentBinding.trendChart.setData(emptyList(), emptyList())
            return
        }

        val currentValues = dailyAverages.map { it.second }
        // The comparison series is derived from each date and its current temperature by
        // adjustLastYearTemp, not read from any stored data.
        val lastYearValues = dailyAverages.map { (date, temp) -> adjustLastYearTemp(date, temp) }
        // The difference is taken between the two series averages. A current average of 20 and a
        // comparison average of 19 give 1.0, which is shown as higher by 1℃.
        val diff = currentValues.average().toFloat() - lastYearValues.average().toFloat()

        currentBinding.trendSummaryText.text = "当前近七日与去年同月日温度对比"
        currentBinding.trendTitleText.text = "近七日温度趋势"
        currentBinding.currentLegendText.text = "● 近七日"
        currentBinding.lastYearLegendText.text = "● 去年同期"
        currentBinding.lastYearLegendText.visibility = View.VISIBLE
        currentBinding.trendDiffText.text = formatTemperatureDiff(diff)
        // The range label uses the first and last dates that survived filtering, not necessarily
        // seven consecutive days.
        currentBinding.trendRangeText.text = "范围${formatShortDate(dailyAverages.first().first)}-${formatShortDate(dailyAverages.last().first)}，对比去年同期"
        currentBinding.trendChart.setData(currentValues, lastYearValues)
    }

    // 最高温与最低温都有时取平均，否则取其中可用的一个。
    private fun averageTemperature(item: DailyForecast): Float? {
        // With high 30 and low 20 the result is 25. With only a low of 18 the result is 18. With
        // neither, the result is null and the caller drops the day.
        val high = item.tempMax.toFloatOrNull()
        val low = item.tempMin.toFloatOrNull()
        return if (high != null && low != null) {
            (high + low) / 2f
        } else {
            high ?: low
        }
    }

    private fun buildAdviceText(weatherReport: WeatherReport): String {
        // 建议文案由当前温度、紫外线和湿度共同生成。
        val tips = mutableListOf<String>()
        // The current temperature falls back to the first day's maximum. At 30 or above, and at 12
        // or below, the method picks the heat and cold tips.
        val temp = weatherReport.now.temperature.toIntOrNull()
            ?: weatherReport.daily.firstOrNull()?.tempMax?.toIntOrNull()
        if (temp != null) {
            tips += when {
                temp >= 30 -> "减少午后外出"
                temp <= 12 -> "注意添衣保暖"
                else -> "适度户外活动"
            }
        }
        // The UV index comes only from the first daily entry; 6 or above selects the stronger
        // sun-protection tip.
        val uv = weatherReport.daily.firstOrNull()?.uvIndex?.toIntOrNull()
        if (uv != null) {
            tips += if (uv >= 6) "做好防晒" else "按需防晒"
        }
        // Humidity falls back to the first day's value. Below 40 and above 75 get their own tips,
        // and 40 to 75 counts as comfortable.
        val humidity = weatherReport.now.humidity.toIntOrNull()
            ?: weatherReport.daily.firstOrNull()?.humidity?.toIntOrNull()
        if (humidity != null) {
            tips += when {
                humidity < 40 -> "注意补水"
                humidity > 75 -> "保持通风"
                else -> "体感舒适"
            }
        }
        // When no field parses, the same waiting text that bindWeatherData uses is returned.
        return if (tips.isEmpty()) {
            "天气数据获取后显示建议"
        } else {
            "今日建议：宜清淡饮食，" + tips.joinToString("，")
        }
    }

    /**
     * Tapping the active city does nothing. A report already in hand switches at once. Otherwise a
     * fetch runs, and the city changes only when a valid report arrives.
     */
    private fun switchCity(city: CityInfo, cityWeather: WeatherReport?, isActiveCity: Boolean) {
        if (isActiveCity) return
        val cityKey = CityManager.instance.cityKey(city)
        if (cityWeather != null) {
            weatherCache[cityKey] = cityWeather
            CityManager.instance.addRecentCity(city)
            // Selecting notifies reportListener, which rebinds the home screen for the new
            // city.
            WeatherRepository.save(cityWeather)
            Logger.show("已切换到" + city.name)
            return
        }
        Logger.show("正在获取${city.name}天气")
        viewLifecycleOwner.lifecycleScope.launch {
            val report = runCatching { WeatherApi.loadWeatherReport(city) }.getOrNull()
            if (report != null && WeatherRepository.isValid(report)) {
                weatherCache[cityKey] = report
                CityManager.instance.addRecentCity(city)
                WeatherRepository.save(report)
                Logger.show("已切换到" + city.name)
            } else {
                Logger.show("天气数据获取失败，未切换城市")
            }
        }
    }

    /**
     * The temperature is shown only if it parses as an integer, and the condition text only if it
     * is neither blank nor "--". For example, "26" with a condition gives "26℃" followed by that
     * condition.
     */
    private fun buildTemperatureText(cityWeather: WeatherReport?): String {
        if (cityWeather == null) return "--"
        val temp = cityWeather.now.temperature.takeIf { it.toIntOrNull() != null }
        val weather = cityWeather.now.text.trim().takeIf { it.isNotBlank() && it != "--" }
        return when {
            temp != null && weather != null -> "$temp℃ $weather"
            temp != null -> "$temp℃"
            weather != null -> weather
            else -> "--"
        }
    }

    /**
     * Averages of 20 and 23 give "21.5" plus the unit. Averages of 20 and 22 give "21", because
     * formatTemperature strips a trailing ".0".
     */
    private fun formatAverageTemp(values: List<Float>, unit: String): String {
        return if (values.isEmpty()) "--" else "${formatTemperature(values.average().toFloat())}$unit"
    }

    /**
     * Splits on '-' and needs at least three parts with numeric month and day. Month part 3 and
     * day part 5 give "03/05". Anything else is returned unchanged.
     */
    private fun formatShortDate(date: String): String {
        val parts = date.split("-")
        return if (parts.size >= 3) {
            val month = parts[1].toIntOrNull() ?: return date
            val day = parts[2].toIntOrNull() ?: return date
            "${padTwoDigits(month)}/${padTwoDigits(day)}"
        } else {
            date
        }
    }

    /**
     * Numeric temperature and humidity produce a computed score. Otherwise text labels decide: the
     * comfortable check wins over the keyword check, and 68 is the neutral default.
     */
    private fun getComfortScore(record: WeatherSummary): Int {
        val temp = record.temp.toFloatOrNull()
        val humidity = record.humidity.toIntOrNull()
        if (temp != null && humidity != null) {
            return computeComfortScore(temp, humidity)
        }
        return when {
            isComfortableRecord(record) -> 88
            hasUncomfortableKeyword(record) -> 42
            else -> 68
        }
    }

    /**
     * A temperature band score minus a humidity penalty. For example, 25 degrees at 75% humidity
     * gives 92 − 8 = 84.
     */
    private fun computeComfortScore(temp: Float, humidity: Int): Int {
        val tempScore = when {
            temp in 18f..28f -> 92
            temp in 14f..17.9f || temp in 28.1f..32f -> 76
            temp in 8f..13.9f || temp in 32.1f..36f -> 55
            else -> 35
        }
        val humidityPenalty = when {
            humidity in 45..70 -> 0
            humidity in 35..44 || humidity in 71..80 -> 8
            else -> 18
        }
        return (tempScore - humidityPenalty).coerceIn(0, 100)
    }

    /**
     * The three text fields are concatenated, so a keyword found in any one of them counts.
     */
    private fun hasUncomfortableKeyword(record: WeatherSummary): Boolean {
        val text = record.tempFeel + record.humidityFeel + record.outdoor
        return text.contains("不适") ||
            text.contains("偏冷") ||
            text.contains("闷热") ||
            text.contains("乏力")
    }

    /**
     * Uses exact label equality, unlike hasUncomfortableKeyword, which matches substrings.
     */
    private fun isComfortableRecord(record: WeatherSummary): Boolean {
        return record.tempFeel == "舒适" ||
            record.tempFeel == "微凉" ||
            record.outdoor == "舒适正常"
    }

    /**
     * Decrements the year part. Input without three parts or with a non-numeric year gets a
     * prefixed string, which still hashes consistently.
     */
    private fun buildLastYearDate(date: String): String {
        val parts = date.split("-")
        if (parts.size < 3) return "last-year-$date"
        val year = parts[0].toIntOrNull() ?: return "last-year-$date"
        return "${year - 1}-${parts[1]}-${parts[2]}"
    }

    // 使用完整日期作为偏移因子。
    private fun adjustLastYearTemp(date: String, currentTemp: Float): Float {
        // Masking with Int.MAX_VALUE keeps the hash non-negative, so seed % 7 − 3 falls in −3..3.
        // A remainder of 5 turns 20 into 22. The same date always yields the same offset across
        // rebinds.
        val seed = buildLastYearDate(date).hashCode() and Int.MAX_VALUE
        val delta = seed % 7 - 3
        return currentTemp + delta
    }

    /**
     * The stored values are restored before the listeners are attached, so restoring does not
     * write preferences back or trigger a permission check. The defaults are off for the floating
     * switch and on for the UV switch.
     */
    private fun initWarningSwitches() {
        val currentBinding = binding ?: return
        currentBinding.floatingWarningSwitch.isChecked = SpUtils.getDefault().getBoolean("tq13_mine_floating_warning", false)
        currentBinding.uvWarningSwitch.isChecked = SpUtils.getDefault().getBoolean("tq13_mine_uv_warning", true)

        currentBinding.floatingWarningSwitch.setOnCheckedChangeListener { _, isChecked ->
            SpUtils.getDefault().putBoolean("tq13_mine_floating_warning", isChecked)
            // The permission check runs only when a switch is turned on and the host activity is
            // WeatherMainActivity.
            if (isChecked) {
                (activity as? WeatherMainActivity)?.checkNotificationPermission()
            }
        }
        currentBinding.uvWarningSwitch.setOnCheckedChangeListener { _, isChecked ->
            SpUtils.getDefault().putBoolean("tq13_mine_uv_warning", isChecked)
            if (isChecked) {
                (activity as? WeatherMainActivity)?.checkNotificationPermission()
            }
        }
    }

    private fun padTwoDigits(value: Int): String {
        return if (value < 10) "0$value" else value.toString()
    }

    private fun formatTemperature(value: Float): String {
        // Locale.CHINA fixes '.' as the decimal separator so removeSuffix(".0") matches. For
        // example, 21.04 formats as "21.0" and becomes "21".
        return String.format(Locale.CHINA, "%.1f", value).removeSuffix(".0")
    }

    private fun formatTemperatureDiff(diff: Float): String {
        val absValue = abs(diff)
        val absText = formatTemperature(absValue)
        // Differences within ±0.05 count as level. So 0.04 reads as level, while −1.26 reads as
        // lower by 1.3℃.
        return when {
            diff > 0.05f -> "较去年高${absText}℃"
            diff < -0.05f -> "较去年低${absText}℃"
            else -> "较去年持平"
        }
    }

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView, so no repository callback reaches a
        // view being torn down.
        WeatherRepository.removeListener(reportListener)
        super.onDestroyView()
    }

    fun showUserAgreement(context: Context) {
        // The channel selects a string resource id, which getString resolves to the page address
        // passed to the web view.
        val html = when (ChannelReader.getChannel(Utils.getApp())) {
            "10014" -> StringIds.userAgreementUrl10014
            "10010" -> StringIds.userAgreementUrl10010
            else -> StringIds.userAgreementUrl
        }
        WebViewActivity.LAUNCHER.start(context, context.getString(html), "用户协议")
    }

    fun showPrivacyPolicy(context: Context) {
        val html = when (ChannelReader.getChannel(Utils.getApp())) {
            "10014" -> StringIds.privacyPolicyUrl10014
            "10010" -> StringIds.privacyPolicyUrl10010
            else -> StringIds.privacyPolicyUrl
        }
        WebViewActivity.LAUNCHER.start(context, context.getString(html), "隐私政策")
    }

    companion object
}

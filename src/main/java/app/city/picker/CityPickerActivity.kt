/*
 * Lets the user choose a city from a grid of hot cities, a list of recent cities, search results
 * or the device location, then stores the choice and closes with RESULT_OK. initViews wires the
 * controls and fills the grid and history sections first. Text changes go through searchCities,
 * which shows local matches at once and merges online matches after a delay; searchJob holds that
 * pending request so each keystroke can cancel the one before. The grid container is shared by
 * city tiles and status messages, so each of them clears it before drawing. Both selection paths
 * save the city through CityManager before fetching weather, so the city is kept even when the
 * weather request fails.
 */
package app.city.picker

import android.Manifest
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import app.base.PermissionHelper
import app.location.LocationProvider
import statusbar.StatusBarHelper
import toast.Toaster
import app.weather3.WeatherApi
import repository.WeatherRepository
import city.CityInfo
import city.CityManager
import com.gyf.immersionbar.ImmersionBar
import databinding.CityPickerBinding
import dialog.ConfirmDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resources.Dimens
import resources.LayoutIds
import resources.ViewIds

class CityPickerActivity : BaseBindingActivity<CityPickerBinding>() {
    /**
     * Must be registered in initViews, before the activity starts, because the permission dialog's
     * confirm action launches it later.
     */
    private lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Only one search request is kept alive; a new query or a blank input cancels it.
     */
    private var searchJob: Job? = null

    override fun createBinding(): CityPickerBinding = CityPickerBinding.inflate(layoutInflater)

    override fun initViews() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .statusBarColor("#FFFFFF")
            .init()
        // The result is handled by onPermissionResult, which maps fine or coarse approval to a
        // single granted flag.
        locationPermissionLauncher = registerPermissionRequest(::onPermissionResult)
        binding.backButton.setOnClickListener { finish() }
        binding.locateButton.setOnClickListener { requestLocationPermission() }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, so each keystroke restarts the debounced search below.
                searchCities(s?.toString().orEmpty())
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
        StatusBarHelper.applyTo(this, binding.root)
        showHotCities()
        showHistoryCities()
    }

    private fun showHotCities() {
        val hotCities = CityManager.instance.hotCities()
        showCityGrid(hotCities)
    }

    private fun searchCities(query: String) {
        val keyword = query.trim()
        // Cancelling before the blank check means clearing the input also stops any pending online
        // search from drawing over the hot cities.
        searchJob?.cancel()
        if (keyword.isBlank()) {
            binding.sectionTitle.text = "·热门城市"
            showHotCities()
            showHistoryCities()
            return
        }
        binding.sectionTitle.text = "·搜索结果"
        // History is hidden while results show and comes back only through the blank-query branch.
        setHistoryVisible(false)
        val localResults = CityManager.instance.searchCities(keyword)
        // Local matches appear right away; the placeholder message shows only when nothing local
        // matched and the online lookup is still pending.
        if (localResults.isEmpty()) showMessage("搜索中...") else showCityGrid(localResults)
        searchJob = lifecycleScope.launch {
            // Debounce: typing "ab" then "abc" within 250 ms cancels the first job during this
            // delay, before any request is sent.
            delay(250)
            // A failed request counts as no online results, so the local matches can still be
            // shown.
            val onlineResults = runCatching { WeatherApi.searchCities(keyword) }.getOrDefault(emptyList())
            // Drop stale results when the query changed while the request was running
            if (binding.searchInput.text?.toString()?.trim() != keyword) return@launch
            // Online results come first, so when both sources hold the same city key, the online
            // entry is the one kept.
            val merged = filterCities(onlineResults + localResults)
            if (merged.isEmpty()) showMessage("暂无相关城市") else showCityGrid(merged)
        }
    }

    // Skips unnamed cities and duplicates by city key, keeping at most 12
    private fun filterCities(cities: List<CityInfo>): List<CityInfo> {
        val result = mutableListOf<CityInfo>()
        cities.forEach { city ->
            if (city.name.isBlank()) return@forEach
            val exists = result.any { CityManager.instance.cityKey(it) == CityManager.instance.cityKey(city) }
            if (!exists) result += city
        }
        // Capping happens after deduplication, so 12 distinct cities fill three rows of four in
        // showCityGrid.
        return result.take(12)
    }

    private fun showHistoryCities() {
        val cities = CityManager.instance.loadRecentCities()
        setHistoryVisible(cities.isNotEmpty())
        binding.historyContainer.removeAllViews()
        // Two tiles per row; five recent cities give rows of 2, 2 and 1.
        cities.chunked(2).forEach { rowCities ->
            val row = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            rowCities.forEachIndexed { index, city ->
                val item = layoutInflater.inflate(LayoutIds.historyItem, row, false)
                item.findViewById<TextView>(ViewIds.cityNameText).text = city.name
                item.findViewById<TextView>(ViewIds.cityNameText).setOnClickListener { switchCity(city) }
                item.findViewById<View>(ViewIds.removeButton).setOnClickListener {
                    CityManager.instance.removeRecentCity(city)
                    // Rebuilds the whole section from storage, which also hides it when the last
                    // city is removed.
                    showHistoryCities()
                }
                val width = resources.getDimensionPixelSize(Dimens.historyItemWidth)
                val height = resources.getDimensionPixelSize(Dimens.historyItemHeight)
                val lp = LinearLayout.LayoutParams(width, height).apply {
                    // Only the second tile in a row gets a start margin, so the first one lines up
                    // with the container edge.
                    if (index > 0) marginStart = resources.getDimensionPixelSize(Dimens.itemSpacing)
                }
                row.addView(item, lp)
                StatusBarHelper.applyTo(this, item)
            }
            val rowParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(Dimens.historyItemHeight)
            ).apply {
                // childCount is read before this row is added, so only rows after the first get a
                // top margin.
                if (binding.historyContainer.childCount > 0) {
                    topMargin = resources.getDimensionPixelSize(Dimens.itemSpacing)
                }
            }
            binding.historyContainer.addView(row, rowParams)
        }
    }

    private fun switchCity(city: CityInfo) {
        lifecycleScope.launch {
            // Prefer the looked-up record for this name, else keep the chosen city
            val target = runCatching { WeatherApi.lookupCityByName(city.name) }.getOrNull() ?: city
            // The city is recorded and selected before the weather request, so a failed fetch
            // still leaves the new selection saved.
            CityManager.instance.addRecentCity(target)
            CityManager.instance.selectCity(target)
            val report = runCatching { WeatherApi.loadWeatherReport(target) }.getOrNull()
            // A report is saved only when it is present and passes isValid; otherwise only the
            // city is stored and a warning toast is shown.
            if (report != null && WeatherRepository.isValid(report)) {
                WeatherRepository.save(report)
            } else {
                WeatherRepository.updateCity(target)
                Toaster.show("天气数据获取失败，已保存城市")
            }
            // Shown in both branches, so a failed weather fetch produces two toasts in a row.
            Toaster.show("已切换到${target.name}")
            // The caller receives RESULT_OK whether or not weather data was loaded.
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun setHistoryVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.historyTitle.visibility = visibility
        binding.historyContainer.visibility = visibility
    }

    private fun showCityGrid(cities: List<CityInfo>) {
        binding.gridContainer.removeAllViews()
        // Four tiles per row; nine cities give rows of 4, 4 and 1.
        cities.chunked(4).forEach { rowCities ->
            val row = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            rowCities.forEachIndexed { index, city ->
                val item = layoutInflater.inflate(LayoutIds.hotItem, row, false) as TextView
                item.text = city.name
                item.setOnClickListener { switchCity(city) }
                val width = resources.getDimensionPixelSize(Dimens.hotItemWidth)
                val height = resources.getDimensionPixelSize(Dimens.hotItemHeight)
                val lp = LinearLayout.LayoutParams(width, height).apply {
                    if (index > 0) marginStart = resources.getDimensionPixelSize(Dimens.itemSpacing)
                }
                row.addView(item, lp)
                StatusBarHelper.applyTo(this, item)
            }
            val rowParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(Dimens.hotItemHeight)
            ).apply {
                // Same first-row rule as the history list: later rows get spacing above them.
                if (binding.gridContainer.childCount > 0) topMargin = resources.getDimensionPixelSize(Dimens.itemSpacing)
            }
            binding.gridContainer.addView(row, rowParams)
        }
    }

    private fun showMessage(message: String) {
        // Clearing first lets a message replace any tiles, and a later grid call replaces the
        // message.
        binding.gridContainer.removeAllViews()
        val textView = TextView(this).apply {
            text = message
            setTextColor(0xFF8A8A8A.toInt())
            // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled
            // again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(Dimens.messageTextSize))
            gravity = Gravity.CENTER_VERTICAL
            includeFontPadding = false
        }
        binding.gridContainer.addView(
            textView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(Dimens.messageHeight)
            )
        )
        StatusBarHelper.applyTo(this, textView)
    }

    private fun requestLocationPermission() {
        // With permission already held, locating starts at once and no dialog appears.
        if (PermissionHelper.instance.hasLocationPermission(this)) {
            locateCurrentCity()
            return
        }
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        // Once the count stored under the fine-location permission reaches 2, the dialog is
        // skipped and the user is pointed to system settings.
        if (CityManager.instance.getPermissionCount(permission) >= 2) {
            Toaster.show("请前往设置开启定位权限")
            return
        }
        ConfirmDialog(
            this, "获取权限", "此功能需要获取当前地理位置", "授权", {},
            {
                // Both location permissions are asked for together, and the launcher result goes
                // to onPermissionResult.
                locationPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        ).show()
    }

    private fun onPermissionResult(result: Map<String, Boolean>) {
        // Coarse approval alone counts as granted, which is enough for locateCurrentCity to
        // proceed.
        val granted = result[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
            result[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        // The outcome is always stored under the fine-location key, even when only coarse location
        // was granted.
        CityManager.instance.setPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, granted)
        if (granted) {
            locateCurrentCity()
        } else {
            Toaster.show("未开启定位权限，暂不能自动定位")
        }
    }

    private fun locateCurrentCity() {
        lifecycleScope.launch {
            // A thrown error and a null location are treated the same and stop the flow with a
            // toast.
            val location = runCatching { LocationProvider.instance.getLocation(this@CityPickerActivity) }.getOrNull()
            if (location == null) {
                Toaster.show("暂未获取到当前位置，请确认系统定位已开启")
                return@launch
            }
            val city = runCatching {
                WeatherApi.lookupCoords(location.latitude, location.longitude)
            }.getOrNull()
            if (city == null) {
                Toaster.show("定位城市识别失败")
                return@launch
            }
            CityManager.instance.addRecentCity(city)
            CityManager.instance.selectCity(city)
            // Unlike switchCity, this path also records the city as the located city, along with
            // adding it to recent cities and selecting it.
            CityManager.instance.setLocatedCity(city)
            val report = runCatching { WeatherApi.loadWeatherReport(city) }.getOrNull()
            if (report != null && WeatherRepository.isValid(report)) {
                WeatherRepository.save(report)
            } else {
                WeatherRepository.updateCity(city)
                Toaster.show("天气数据获取失败，已保存定位城市")
            }
            Toaster.show("已定位到${city.name}")
            setResult(RESULT_OK)
            // The activity closes only after a city was resolved; both failure branches above
            // leave it open.
            finish()
        }
    }
}

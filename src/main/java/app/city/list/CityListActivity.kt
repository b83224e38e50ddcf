/*
 * Shows the saved cities as rows, rebuilds them from CityManager on setup, on every resume and
 * after each successful weather fetch, and keeps fetched weather in a per-activity cache keyed by
 * cityKey. Each row's foreground switches the current city on tap, and the same view's touch
 * listener drags it left to reveal a delete panel. swipedKey is shared by all rows and keeps one
 * row open across rebuilds. Adding, selecting or deleting a city sets RESULT_OK so the caller can
 * refresh, and both the swipe and the delete path refuse when only one city is left.
 */
package app.city.list

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import app.city.databinding.CityListBinding
import app.city.picker.CityPickerActivity
import statusbar.StatusBarHelper
import toast.Toaster
import app.weather.model.WeatherReport
import repository.WeatherRepository
import app.weather3.WeatherApi
import city.CityInfo
import city.CityManager
import com.gyf.immersionbar.ImmersionBar
import dialog.ConfirmDialog
import kotlinx.coroutines.launch
import resources.Dimens
import resources.LayoutIds
import resources.Drawables
import resources.ViewIds

/**
 * 城市列表页。
 *
 * 展示已保存的城市，并支持新增城市、删除城市、切换当前城市。
 * 当前选中的城市会显示当前标记。
 */
class CityListActivity : BaseBindingActivity<CityListBinding>() {

    /**
     * Registered in initViews and launched only from the add button, so it must exist before any
     * click.
     */
    private lateinit var addCityLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds only reports that passed WeatherRepository.isValid, and lives only as long as this
     * activity instance.
     */
    private val weatherCache = mutableMapOf<String, WeatherReport>()
    /**
     * Keys with a fetch in flight, so a rebuild that happens before a fetch returns does not start
     * a second request for the same city.
     */
    private val loadingKeys = mutableSetOf<String>()
    /// 当前左滑展开删除按钮的城市 key
    private var swipedKey: String = ""

    override fun createBinding() = CityListBinding.inflate(layoutInflater)

    override fun initViews() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .statusBarColor("#FFFFFF")
            .init()
        // 注册城市选择页回调，新增成功后刷新列表
        addCityLauncher = registerActivityCallback { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Set here as well as on later actions, so the caller refreshes even if the user
                // leaves with the back button.
                setResult(Activity.RESULT_OK)
                rebuildCityList()
            }
        }

        binding.backButton.setOnClickListener { finish() }
        binding.addButton.setOnClickListener {
            // 列表最多保存 10 个城市，达到上限后不再打开城市选择页。
            if (CityManager.instance.loadCityList().size >= 10) {
                Toaster.Logger.show("最多添加10个城市")
                return@setOnClickListener
            }
            addCityLauncher.launch(Intent(this, CityPickerActivity::class.java))
        }
        StatusBarHelper.applyTo(this, binding.root)
        rebuildCityList()
    }

    override fun onResume() {
        super.onResume()
        rebuildCityList()
    }

    // ─── 渲染列表 ────────────────────────────────────────────────────────────

    /**
     * 根据已保存城市列表动态添加每一行，并加载尚未缓存的天气数据。
     */
    private fun rebuildCityList() {
        val cityList = CityManager.instance.loadCityList()
        // Every row is discarded and inflated again, so per-row state lives only in swipedKey and
        // weatherCache.
        binding.cityContainer.removeAllViews()
        cityList.forEachIndexed { index, city ->
            val itemView = layoutInflater.inflate(
                LayoutIds.cityListItem,
                binding.cityContainer,
                false
            )
            bindCityItem(itemView, city, cityList.size)
            // Falls back to full width and the item height when the inflated params are not
            // LinearLayout params.
            val lp = (itemView.layoutParams as? LinearLayout.LayoutParams)
                ?: LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(Dimens.itemHeight)
                )
            // Spacing goes only between rows, so the first row sits flush with the top.
            if (index > 0) {
                lp.topMargin = resources.getDimensionPixelSize(Dimens.itemSpacing)
            }
            itemView.layoutParams = lp
            binding.cityContainer.addView(itemView)
            StatusBarHelper.applyTo(this, itemView)
        }
        // Rows render first with "--" and fill in when a fetch lands and triggers another rebuild.
        loadWeatherForCities(cityList)
    }

    /**
     * 填充单个城市 item 的图标、城市名、当前标记、温度与天气。
     * 以城市 key 判断是否为当前城市。
     */
    private fun bindCityItem(itemView: View, city: CityInfo, cityCount: Int) {
        val cityKey = CityManager.instance.cityKey(city)
        val currentCityKey = CityManager.instance.cityKey(CityManager.instance.loadSelectedCity())
        val isCurrent = cityKey == currentCityKey
        // With no cached report, only the current city falls back to the repository's loaded
        // report, and other cities show "--".
        val weather = weatherCache[cityKey] ?: WeatherRepository
            .takeIf { isCurrent && it.isLoaded }
            ?.current

        itemView.findViewById<TextView>(ViewIds.cityName).text = city.name
        // Blank fields become "--": text "Sunny" with an empty feelsLike shows "Sunny · 体感--℃".
        itemView.findViewById<TextView>(ViewIds.weatherDesc).text = if (weather != null) {
            val weatherText = weather.now.text.ifBlank { "--" }
            val bodyTemp = weather.now.feelsLike.ifBlank { "--" }
            "$weatherText · 体感$bodyTemp℃"
        } else {
            "--"
        }
        itemView.findViewById<TextView>(ViewIds.temperature).text = if (weather != null) {
            val nowTemp = weather.now.temperature.ifBlank { "--" }
            "${nowTemp}℃"
        } else {
            "--"
        }
        itemView.findViewById<TextView>(ViewIds.currentTag).visibility =
            if (isCurrent) View.VISIBLE else View.GONE
        itemView.findViewById<ImageView>(ViewIds.cityIcon).setImageResource(
            if (isCurrent) Drawables.current else Drawables.normal
        )
        val foregroundView = itemView.findViewById<LinearLayout>(ViewIds.foreground)
        val deleteView = itemView.findViewById<TextView>(ViewIds.deletePanel)

        foregroundView.setBackgroundResource(
            if (isCurrent) Drawables.itemCurrentBg else Drawables.itemNormalBg
        )

        // 设置删除区域可见性和前景偏移
        val deleteWidth = resources.getDimension(Dimens.deleteWidth)
        // Because swipedKey survives rebuilds, an open row is redrawn fully open at -deleteWidth
        // after a weather fetch refreshes the list.
        val isSwiped = swipedKey == cityKey
        deleteView.visibility = if (isSwiped) View.VISIBLE else View.GONE
        foregroundView.translationX = if (isSwiped) -deleteWidth else 0f

        // 点击前景区域切换城市
        foregroundView.setOnClickListener {
            // The report captured at bind time is passed on, so a tapped city whose weather is
            // already known needs no new request.
            selectCity(city, weather)
        }

        // 点击删除按钮执行删除
        deleteView.setOnClickListener {
            // cityCount is the list size at the last rebuild, which is what the one-city guard
            // checks.
            confirmDeleteCity(city, cityCount)
        }

        // 设置左滑触摸监听
        setupSwipeListener(foregroundView, deleteView, city, cityCount)
    }

    // ─── 切换当前城市 ────────────────────────────────────────────────────────

    /**
     * 点击城市时补齐天气缓存、保存当前城市，并通知首页刷新。
     */
    private fun selectCity(city: CityInfo, weather: WeatherReport?) {
        // A known report is saved and the screen closes at once; otherwise the report is fetched
        // first and the screen closes either way.
        swipedKey = ""
        CityManager.instance.addRecentCity(city)
        if (weather != null) {
            WeatherRepository.save(weather)
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        lifecycleScope.launch {
            // Exceptions from the request become null and are handled the same as an invalid
            // report.
            val freshWeather = runCatching { WeatherApi.loadWeatherReport(city) }.getOrNull()
            if (freshWeather != null
                && WeatherRepository.isValid(freshWeather)
            ) {
                weatherCache[CityManager.instance.cityKey(city)] = freshWeather
                WeatherRepository.save(freshWeather)
            } else {
                // On failure the stored weather for this city is removed and RESULT_OK is still
                // returned.
                WeatherRepository.removeWeather(city)
                Toaster.Logger.show("天气数据获取失败，未展示天气")
            }
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * 删除前执行基础保护：至少保留一个城市，再由用户确认删除。
     */
    private fun confirmDeleteCity(city: CityInfo, cityCount: Int) {
        // 城市列表至少保留一个城市。
        if (cityCount <= 1) {
            Toaster.Logger.show("最后一个城市不能删除")
            swipedKey = ""
            // Rebuilding redraws every row closed after swipedKey is cleared.
            rebuildCityList()
            return
        }
        // The trailing lambda holds the deletion steps and the empty lambda before it does
        // nothing.
        ConfirmDialog(this, "是否删除该城市？", "", "删除", {}) {
            // Nothing changes unless removeCity reports success.
            if (CityManager.instance.removeCity(city)) {
                // The key is recomputed from the city object, so it matches the key
                // rebuildCityList used.
                weatherCache.remove(CityManager.instance.cityKey(city))
                swipedKey = ""
                // Clears the held weather only when it is the deleted city's.
                WeatherRepository.removeWeather(city)
                setResult(Activity.RESULT_OK)
                // The rebuild drops the deleted row and passes the new count to the remaining
                // rows.
                rebuildCityList()
            }
        }.show()
    }

    // ─── 左滑删除 ──────────────────────────────────────────────────────────

    /**
     * 设置单个 item 的左滑删除行为。
     *
     * 左滑超过阈值后展开删除区域，点击删除按钮执行完整删除流程。
     * 在触摸目标上区分轻点与滑动，避免影响对前景区域的点击事件。
     */
    private fun setupSwipeListener(
        foregroundView: View,
        deleteView: View,
        city: CityInfo,
        cityCount: Int
    ) {
        // The start and drag variables below are captured by this row's listener only, and every
        // rebuild creates a fresh listener with reset values.
        val cityKey = CityManager.instance.cityKey(city)
        var startX = 0f
        var startY = 0f
        var startOffset = 0f
        var dragging = false
        val deleteWidth = resources.getDimension(Dimens.deleteWidth)
        // 在触摸目标上区分轻点与滑动，避免影响对前景区域的点击事件
        foregroundView.setOnTouchListener { touchTarget, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.rawX
                    startY = event.rawY
                    // Dragging resumes from the current offset: an open row at -80 px dragged
                    // right by 30 px moves to -50 px.
                    startOffset = foregroundView.translationX
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.rawX - startX
                    val deltaY = event.rawY - startY
                    // A drag starts only when horizontal movement passes touchSlop and exceeds
                    // vertical movement, so vertical gestures stay with the parent.
                    if (!dragging && kotlin.math.abs(deltaX) > resources.getDimension(
                            Dimens.touchSlop
                        ) && kotlin.math.abs(deltaX) > kotlin.math.abs(deltaY)
                    ) {
                        dragging = true
                        // Once dragging, the parent must not take the gesture, or the row would
                        // stop following the finger.
                        touchTarget.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    if (dragging) {
                        foregroundView.translationX =
                            (startOffset + deltaX).coerceIn(-deleteWidth, 0f)
                        deleteView.visibility = if (foregroundView.translationX < 0f) View.VISIBLE else View.GONE
                    }
                }
                MotionEvent.ACTION_UP -> {
                    touchTarget.parent?.requestDisallowInterceptTouchEvent(false)
                    // 滑动超过阈值时展示删除区域
                    val shouldShowDelete =
                        foregroundView.translationX <= -resources.getDimension(Dimens.swipeThreshold)
                    if (shouldShowDelete) {
                        // 城市列表至少保留一个城市
                        if (cityCount <= 1) {
                            swipedKey = ""
                            foregroundView.translationX = 0f
                            deleteView.visibility = View.GONE
                            Toaster.Logger.show("最后一个城市不能删除")
                            // Returning true consumes the up event, so no click follows the
                            // refused swipe.
                            return@setOnTouchListener true
                        }
                        swipedKey = cityKey
                        foregroundView.translationX = -deleteWidth
                        deleteView.visibility = View.VISIBLE
                    } else if (
                        kotlin.math.abs(event.rawX - startX) < resources.getDimension(Dimens.touchSlop)
                        && swipedKey.isBlank()
                    ) {
                        // 轻点未滑动时，保留前景区域点击城市切换能力
                        foregroundView.performClick()
                    } else {
                        // Reached after a short drag or a tap while any row is open, so such a tap
                        // closes this row and clears swipedKey instead of switching city.
                        swipedKey = ""
                        foregroundView.translationX = 0f
                        deleteView.visibility = View.GONE
                    }
                }
                // A cancelled gesture always leaves the row closed and clears swipedKey.
                MotionEvent.ACTION_CANCEL -> {
                    touchTarget.parent?.requestDisallowInterceptTouchEvent(false)
                    swipedKey = ""
                    foregroundView.translationX = 0f
                    deleteView.visibility = View.GONE
                }
            }
            // Every event is consumed, so the foreground's click listener runs only through the
            // performClick call on a short tap.
            true
        }
    }

    // ─── 加载天气 ──────────────────────────────────────────────────────────

    /**
     * 读取尚未缓存的城市天气，完成后刷新列表。
     */
    private fun loadWeatherForCities(cities: List<CityInfo>) {
        cities.forEach { city ->
            val key = CityManager.instance.cityKey(city)
            // Skips cities already cached or already loading, so repeated rebuilds do not repeat
            // successful fetches.
            if (weatherCache.containsKey(key) || loadingKeys.contains(key)) return@forEach
            loadingKeys.add(key)
            lifecycleScope.launch {
                val weather = runCatching { WeatherApi.loadWeatherReport(city) }
                    .getOrNull()
                // 请求失败或数据无效时不写入天气缓存。
                if (weather != null && WeatherRepository.isValid(weather)) {
                    weatherCache[key] = weather
                }
                // Removed whatever the outcome, so a city whose fetch failed is requested again on
                // the next rebuild. Only a fetched weather rebuilds, so a failure does not refetch at
                // once.
                loadingKeys.remove(key)
                // Rebuilds only when this fetch added data and the activity can still update
                // views, so failures do not loop.
                if (weatherCache.containsKey(key) && !isFinishing && !isDestroyed) {
                    rebuildCityList()
                }
            }
        }
    }
}

/*
 * Hosts four tab fragments in one container and keeps the selected city's weather report loaded.
 * On start it shows the privacy dialog if the user has not agreed, registers for repository
 * reports, shows the first tab and forces a load. Each load is tagged with `requestId`, so only
 * the newest one may write to `WeatherRepository` or show a toast. Allergy alerts for a new report
 * are posted at once when notifications are allowed. Otherwise they are held in `pendingAlerts`
 * while a confirm dialog sends the user to the system notification settings. `pendingPermission`
 * and `pendingAlerts` are reset on every way out of that flow: the settings result, the dialog's
 * cancel or negative action, and a failed launch.
 */
package app.pkg.weather

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.weather3.WeatherApi
import app.base.BaseBindingActivity
import app.privacy.dialog.PrivacyDialog
import app.util.SpUtils
import city.CityManager
import com.gyf.immersionbar.ImmersionBar
import databinding.ActivityWeatherMainBinding
import dialog.ConfirmDialog
import app.entry.SearchEntry
import weather.forecast.WeatherFragment
import mine.WeatherHomeFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.weather.model.WeatherReport
import app.notification.AllergyNotifier
import permission.PermissionChecker
import repository.WeatherRepository
import resources.ConfigHolder
import resources.Drawables
import resources.ViewIds
import app.weather4.WeatherFragment as SecondTabFragment
import toast.Toaster
import ui.home.UvHomeFragment

class WeatherMainActivity : BaseBindingActivity<ActivityWeatherMainBinding>() {

    /**
     * Incremented by each load; a load's coroutine acts only while its captured value still equals
     * this.
     */
    private var requestId = 0
    /**
     * True from showing the confirm dialog until that request ends; while true, further alerts are
     * merged into `pendingAlerts` instead of opening a second dialog.
     */
    private var pendingPermission = false
    /**
     * Name of the last city a load was started for; starts empty, and non-forced refreshes are
     * skipped while the selected city still has this name.
     */
    private var lastCity = ""
    /**
     * Alerts waiting on the notification permission; they are shown only if the settings screen
     * returns with the permission granted.
     */
    private var pendingAlerts: List<SearchEntry> = emptyList()
    private var settingsLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Held in a field so that `onDestroy` removes the same instance that `initViews` added.
     */
    private val alertListener: (WeatherReport) -> Unit = {
        handleAlert(it)
    }

    /**
     * One fragment per tab, created with the activity and reused on every switch; `getValue`
     * throws for an id missing from this map.
     */
    private val tabFragments: Map<Int, Fragment> = mapOf(
        ViewIds.tabOne to WeatherFragment(),
        ViewIds.tabTwo to SecondTabFragment(),
        ViewIds.tabThree to UvHomeFragment(),
        ViewIds.tabFour to WeatherHomeFragment()
    )

    override fun createBinding(): ActivityWeatherMainBinding {
        return ActivityWeatherMainBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setupStatusBar()
        if (!SpUtils.getDefault().getBoolean("agreementUseProtocol", false)) {
            // The dialog stores the agreement itself; leaving it without agreeing closes the app.
            PrivacyDialog(this) {
                if (!SpUtils.getDefault().getBoolean("agreementUseProtocol", false)) finish()
            }.show()
        }
        ConfigHolder.ensureConfig()
        WeatherRepository.addListener(alertListener)
        WeatherRepository.updateCity(CityManager.instance.loadSelectedCity())
        with(binding) {
            tabOneIcon.setOnClickListener { selectTab(ViewIds.tabOne) }
            tabTwoIcon.setOnClickListener { selectTab(ViewIds.tabTwo) }
            tabThreeIcon.setOnClickListener { selectTab(ViewIds.tabThree) }
            tabFourIcon.setOnClickListener { selectTab(ViewIds.tabFour) }
        }
        selectTab(ViewIds.tabOne)
        // Forced, so the first load runs whatever `lastCity` holds.
        refreshWeather(true)
    }

    override fun onDestroy() {
        WeatherRepository.removeListener(alertListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Not forced: it reloads only when the selected city's name differs from `lastCity`, for
        // example after another city was chosen elsewhere.
        refreshWeather(false)
    }

    /**
     * Does nothing until the repository reports it is loaded; otherwise the alerts collected from
     * the given report are posted right away.
     */
    fun handleAlert(bundle: WeatherReport = WeatherRepository.current) {
        if (!WeatherRepository.isLoaded) return
        val newAlerts = AllergyNotifier.instance.collectNewAlerts(bundle)
        AllergyNotifier.instance.showNotifications(this, newAlerts)
    }

    fun checkNotificationPermission() {
        // When already granted, the request is recorded as successful and the alerts for the
        // current report are shown directly; otherwise they enter the request flow.
        if (PermissionChecker.isGranted(this)) {
            PermissionChecker.markRequested(Manifest.permission.POST_NOTIFICATIONS, true)
            handleAlert()
            return
        }
        val alerts = AllergyNotifier.instance.collectNewAlerts(WeatherRepository.current)
        requestNotificationPermission(alerts)
    }

    private fun setupStatusBar() {
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(true)
            .statusBarColor("#FFFFFF")
            .init()
    }

    private fun selectTab(viewId: Int) {
        // The icons are updated only after the fragment swap has been requested.
        fragmentHelper.replaceFragment(tabFragments.getValue(viewId), binding.fragmentContainer.id)
        updateTabIcons(viewId)
        ConfigHolder.ensureConfig()
    }

    private fun updateTabIcons(selectedId: Int) {
        // Each icon is compared on its own, so exactly one shows its selected image when
        // `selectedId` is one of the four tab ids.
        binding.tabOneIcon.setImageResource(if (selectedId == ViewIds.tabOne) Drawables.tabOneSelected else Drawables.tabOneNormal)
        binding.tabTwoIcon.setImageResource(if (selectedId == ViewIds.tabTwo) Drawables.tabTwoSelected else Drawables.tabTwoNormal)
        binding.tabThreeIcon.setImageResource(if (selectedId == ViewIds.tabThree) Drawables.tabThreeSelected else Drawables.tabThreeNormal)
        binding.tabFourIcon.setImageResource(if (selectedId == ViewIds.tabFour) Drawables.tabFourSelected else Drawables.tabFourNormal)
    }

    private fun refreshWeather(force: Boolean) {
        val city = CityManager.instance.loadSelectedCity()
        val cityName = city.name
        // With `force` false and an unchanged city name, no request is made and `requestId` stays
        // as it was.
        if (!force && lastCity == cityName) return
        // Example: load 1 starts, the user picks another city and resumes, and load 2 starts; if
        // load 1 finishes later, its 1 differs from 2 and its result is ignored.
        val currentId = ++requestId
        lastCity = cityName
        lifecycleScope.launch {
            val result = runCatching { WeatherApi.loadWeatherReport(city) }
            // Results of requests overtaken by a newer one are dropped
            if (result.isSuccess && currentId == requestId) {
                val report = result.getOrThrow()
                // A report that fails validation is not saved; only the city is updated and the
                // failure toast is shown.
                if (WeatherRepository.isValid(report)) {
                    WeatherRepository.save(report)
                } else {
                    WeatherRepository.updateCity(city)
                    Toaster.show("天气数据获取失败，暂无天气数据")
                }
            }
            // A cancelled load (the activity went away) is no failure.
            result.exceptionOrNull()?.takeIf { it !is CancellationException }?.let {
                // A stale failure is dropped silently, just like a stale success.
                if (currentId == requestId) {
                    WeatherRepository.updateCity(city)
                    Toaster.show("天气数据获取失败，暂无天气数据")
                }
            }
        }
    }

    private fun requestNotificationPermission(alerts: List<SearchEntry>) {
        if (pendingPermission) {
            // Keeps the first entry for each key, so a pending [a, b] merged with [b, c] becomes
            // [a, b, c].
            pendingAlerts = removeDuplicateAlerts(pendingAlerts + alerts)
            return
        }
        // After two or more recorded refusals, no dialog is shown: the user is only told to enable
        // notifications manually, and these alerts are not kept.
        if (PermissionChecker.refusalCount(Manifest.permission.POST_NOTIFICATIONS) >= 2) {
            Toaster.show("请在系统设置中开启通知权限，过敏预警才能弹出")
            return
        }
        pendingAlerts = removeDuplicateAlerts(alerts)
        pendingPermission = true
        ConfirmDialog(
            this,
            "开启过敏预警通知",
            "开启通知后，将跳转到应用通知设置页，请在系统页面中手动开启通知权限。",
            "去开启",
            {
                // This action ends the request and records it as not granted, which counts toward
                // the two-refusal limit checked above.
                pendingPermission = false
                pendingAlerts = emptyList()
                PermissionChecker.markRequested(Manifest.permission.POST_NOTIFICATIONS, false)
            },
            { openNotificationSettings() }
        ).apply {
            // Back closes the dialog without onCancel; the request is dropped (not counted as a
            // refusal), otherwise pendingPermission would stay true and no dialog would show again.
            setOnCancelListener {
                pendingPermission = false
                pendingAlerts = emptyList()
            }
        }.show()
    }

    private fun removeDuplicateAlerts(alerts: List<SearchEntry>): List<SearchEntry> {
        val seen = HashSet<String>()
        val result = ArrayList<SearchEntry>()
        for (item in alerts) {
            // `HashSet.add` returns false for a key already seen, so later duplicates are skipped
            // and the input order is kept; an empty list gives an empty list.
            if (seen.add(item.key)) {
                result.add(item)
            }
        }
        return result
    }

    private fun openNotificationSettings() {
        // From Android O on, the app's own notification settings page is opened through the
        // package extra; earlier versions get the app details page via a `package:` URI.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:$packageName")
            }
        }
        // The callback is registered once; the base activity keeps every registered callback and
        // would run each of them on every later result.
        startSettingsActivity(
            settingsLauncher ?: registerActivityCallback {
                // Runs when the user returns from settings: the grant is checked again, not read
                // from the activity result, and the outcome is recorded.
                pendingPermission = false
                val granted = PermissionChecker.isGranted(this)
                PermissionChecker.markRequested(Manifest.permission.POST_NOTIFICATIONS, granted)
                if (granted) {
                    AllergyNotifier.instance.showNotifications(this, pendingAlerts)
                } else {
                    Toaster.show("未开启通知权限，过敏预警可能无法弹出")
                }
                // Cleared whether or not the permission was granted, so the same alerts are never
                // shown twice from this path.
                pendingAlerts = emptyList()
            }.also { settingsLauncher = it },
            intent,
            "无法打开通知权限设置"
        )
    }

    private fun startSettingsActivity(launcher: ActivityResultLauncher<Intent>, intent: Intent, errorMessage: String) {
        // On a successful launch `pendingPermission` stays true until the settings callback runs.
        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // A failed launch ends the request here, because no settings result will ever arrive
            // to reset the state.
            pendingPermission = false
            pendingAlerts = emptyList()
            Toaster.show(errorMessage)
        } catch (e: SecurityException) {
            pendingPermission = false
            pendingAlerts = emptyList()
            Toaster.show(errorMessage)
        }
    }
}

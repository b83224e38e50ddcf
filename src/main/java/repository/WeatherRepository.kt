package repository

import air.AirQuality
import app.weather.model.WeatherReport
import city.CityInfo
import city.CityManager
import lifeindex.LifeIndexInfo

/**
 * The one weather report the app shows. Before the first load it holds a placeholder ("--"
 * values, no days) for a city; tabs draw only from the listeners, so a listener gets the current
 * report as soon as it is added.
 */
object WeatherRepository {
    private val listeners = mutableListOf<(WeatherReport) -> Unit>()

    var current: WeatherReport = placeholder(CityManager.instance.defaultCity())
        private set

    /** True once a loaded report is held; false while the placeholder is. */
    var isLoaded: Boolean = false
        private set

    /** A report is usable when it names its city, has a numeric current temperature and days. */
    fun isValid(report: WeatherReport): Boolean =
        report.city.name.isNotBlank() && report.now.temperature.toDoubleOrNull() != null && report.daily.isNotEmpty()

    /** Holds the report, stores its city as the selected city and tells every listener. */
    fun save(report: WeatherReport) {
        CityManager.instance.selectCity(report.city)
        current = report
        isLoaded = true
        notifyListeners()
    }

    /** Holds only the city (no weather for it yet) and tells every listener. */
    fun updateCity(city: CityInfo) {
        current = placeholder(city)
        isLoaded = false
        notifyListeners()
    }

    /** Drops the held weather when it belongs to this city. */
    fun removeWeather(city: CityInfo) {
        if (CityManager.instance.cityKey(current.city) == CityManager.instance.cityKey(city)) {
            updateCity(current.city)
        }
    }

    fun addListener(listener: (WeatherReport) -> Unit) {
        listeners.add(listener)
        listener(current)
    }

    fun removeListener(listener: (WeatherReport) -> Unit) {
        listeners.remove(listener)
    }

    private fun notifyListeners() {
        listeners.forEach { it(current) }
    }

    private fun placeholder(city: CityInfo): WeatherReport =
        WeatherReport(
            city,
            LifeIndexInfo("--", "--", "--", "", "--", "--", "--", "--", "--", "--", "--", "--"),
            emptyList(),
            emptyList(),
            AirQuality(0, "", ""),
            emptyList()
        )
}

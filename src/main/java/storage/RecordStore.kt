package storage

import app.util.SpUtils
import org.json.JSONArray
import org.json.JSONObject
import weather.WeatherSummary

/**
 * The daily life records (WeatherSummary), kept as one JSON array in the app's preferences so
 * they survive a restart. A day holds one record, so delete by date removes exactly that record.
 */
object RecordStore {
    private const val KEY = "tq13_weather_records"
    private val FIELDS = listOf(
        "dateKey", "city", "temp", "humidity", "weather", "wind",
        "tempFeel", "humidityFeel", "laundry", "fishing", "outdoor", "note"
    )

    /** Stores the day's record (replacing one saved earlier that day); returns the number stored. */
    fun save(
        dateKey: String, city: String, temp: String, humidity: String, weather: String, wind: String,
        tempFeel: String, humidityFeel: String, laundry: String, fishing: String, outdoor: String, note: String
    ): Int {
        val records = getAll().filterNot { it.dateKey == dateKey } + WeatherSummary(
            dateKey, city, temp, humidity, weather, wind, tempFeel, humidityFeel, laundry, fishing, outdoor, note
        )
        write(records)
        return records.size
    }

    fun getAll(): List<WeatherSummary> {
        val json = SpUtils.getDefault().getString(KEY, "")
        if (json.isNullOrBlank()) return emptyList()
        val array = JSONArray(json)
        return (0 until array.length()).map { index ->
            val item = array.getJSONObject(index)
            val v = FIELDS.map { item.optString(it) }
            WeatherSummary(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11])
        }
    }

    fun delete(dateKey: String) {
        write(getAll().filterNot { it.dateKey == dateKey })
    }

    private fun write(records: List<WeatherSummary>) {
        val array = JSONArray()
        records.forEach { record ->
            val values = listOf(
                record.dateKey, record.city, record.temp, record.humidity, record.weather, record.wind,
                record.tempFeel, record.humidityFeel, record.laundry, record.fishing, record.outdoor, record.note
            )
            array.put(JSONObject().apply { FIELDS.forEachIndexed { i, name -> put(name, values[i]) } })
        }
        SpUtils.getDefault().putString(KEY, array.toString())
    }
}

/*
 * Turns the server's JSON into the app's model types. loadWeatherReport and the three city calls
 * each build a path with encoded query values, fetch it through get on the IO dispatcher, and map
 * the parsed arrays through objects. The city calls share cities for reading the location array.
 */
package app.weather3

import air.AirQuality
import app.weather.model.WeatherReport
import app.weather2.HourlyForecast
import city.CityInfo
import daily.DailyForecast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lifeindex.LifeIndexInfo
import org.json.JSONArray
import org.json.JSONObject
import warning.WeatherWarning
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The weather server's client: one report per city id, and the city search, lookup by name and
 * nearest city by coordinates. Requests run on the IO dispatcher; a failed request throws.
 */
object WeatherApi {
    /**
     * The server address, e.g. "http://host:port". Set by the system property weather.api.url, or
     * assigned before the first request.
     */
    @JvmStatic
    var baseUrl: String = System.getProperty("weather.api.url").orEmpty()

    suspend fun loadWeatherReport(city: CityInfo): WeatherReport {
        // The city id is URL-encoded; a body that is not a JSON object makes JSONObject throw
        // JSONException.
        val json = JSONObject(get("/weather?location=" + encode(city.id)))
        // Absent now or air blocks become empty objects, so each field reads as optString's "" or
        // optInt's 0 instead of failing.
        val now = json.optJSONObject("now") ?: JSONObject()
        val air = json.optJSONObject("air") ?: JSONObject()
        // Missing hourly, daily or warning arrays map to empty lists through objects.
        return WeatherReport(
            city,
            LifeIndexInfo(
                now.optString("temp"), now.optString("feelsLike"), now.optString("text"), now.optString("icon"),
                now.optString("humidity"), now.optString("windDir"), now.optString("windScale"), now.optString("windSpeed"),
                now.optString("pressure"), now.optString("precip"), now.optString("comfort"), now.optString("airIndex")
            ),
            objects(json.optJSONArray("hourly")).map {
                HourlyForecast(it.optString("fxTime"), it.optString("temp"), it.optString("icon"), it.optString("text"))
            },
            objects(json.optJSONArray("daily")).map {
                DailyForecast(
                    it.optString("fxDate"), it.optString("tempMin"), it.optString("tempMax"), it.optString("feelsLike"),
                    it.optString("text"), it.optString("icon"), it.optString("humidity"), it.optString("uvIndex"),
                    it.optString("windDir"), it.optString("windScale"), it.optString("rainProbability"), it.optString("airIndex"),
                    it.optString("sunrise"), it.optString("sunset"), it.optString("moonPhase"), it.optString("moonPhaseIcon")
                )
            },
            AirQuality(air.optInt("aqi"), air.optString("category"), air.optString("pm2p5")),
            objects(json.optJSONArray("warning")).map {
                WeatherWarning(it.optString("title"), it.optString("type"), it.optString("level"), it.optString("text"))
            }
        )
    }

    suspend fun searchCities(keyword: String): List<CityInfo> =
        cities(get("/city/search?keyword=" + encode(keyword.trim())))

    /** The city of exactly this name, or null. */
    suspend fun lookupCityByName(name: String): CityInfo? =
        cities(get("/city/lookup?name=" + encode(name.trim()))).firstOrNull()

    /** The listed city nearest to the coordinates, or null. */
    suspend fun lookupCoords(lat: Double, lon: Double): CityInfo? =
        cities(get("/city/nearest?lat=$lat&lon=$lon")).firstOrNull()

    /**
     * Reads the location array; with none the result is an empty list, which the lookups turn into
     * null through firstOrNull.
     */
    private fun cities(body: String): List<CityInfo> =
        objects(JSONObject(body).optJSONArray("location")).map {
            CityInfo(it.optString("name"), it.optString("adm"), it.optString("id"), it.optString("lat"), it.optString("lon"))
        }

    /**
     * Skips entries that are not JSON objects: an array holding one object, a number and null
     * yields a one-item list.
     */
    private fun objects(array: JSONArray?): List<JSONObject> =
        if (array == null) emptyList() else (0 until array.length()).mapNotNull { array.optJSONObject(it) }

    /**
     * Form encoding: a space in a keyword becomes "+" and non-ASCII text becomes percent-encoded
     * UTF-8 bytes.
     */
    private fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")

    private suspend fun get(path: String): String = withContext(Dispatchers.IO) {
        val connection = URL(baseUrl.trimEnd('/') + path).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            // Reading responseCode sends the request; any status but 200, such as 404, throws
            // IOException with the status and path.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode} for $path")
            }
            // The whole body is read into memory and decoded as UTF-8, whatever charset the server
            // declares.
            connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            // Runs on success and on every throw, so disconnect is called on each exit path of
            // get.
            connection.disconnect()
        }
    }
}

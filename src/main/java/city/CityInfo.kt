package city

/**
 * One city as the city search gives it and as CityManager stores it; lat and lon are kept as the
 * text the server sends. current marks the selected city inside stored lists.
 */
data class CityInfo(
    val name: String,
    val adm: String,
    val id: String,
    val lat: String,
    val lon: String,
    val current: Boolean = false
)

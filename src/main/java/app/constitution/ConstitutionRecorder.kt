package app.constitution

import app.util.SpUtils
import city.CityManager

/**
 * The constitution type chosen from the test result, kept in SpUtils, and the city the result
 * screens name.
 */
object ConstitutionRecorder {
    private const val KEY_TYPE = "tq13_constitution_type"

    val typeName: String
        get() = SpUtils.getDefault().getString(KEY_TYPE, "")

    val isRecorded: Boolean
        get() = typeName.isNotBlank()

    fun record(name: String) {
        SpUtils.getDefault().putString(KEY_TYPE, name)
    }

    fun getCurrentCity(): String = CityManager.instance.loadSelectedCity().name
}

/*
 * Bundles an error's message, id, code and string data into a value that toJson serialises with
 * Gson.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.analytics

import com.google.gson.Gson

import java.util.HashMap

data class CrashlyticsError(
    val message: String,
    val id: String,
    val code: Int,
    val data: HashMap<String, String>,
) {
    fun toJson(): String = Gson().toJson(this)
}

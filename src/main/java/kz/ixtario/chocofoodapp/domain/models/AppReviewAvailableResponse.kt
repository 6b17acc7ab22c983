/*
 * Gson target for a server reply carrying a single boolean "result".
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

data class AppReviewAvailableResponse(
    @SerializedName("result")
    val result: Boolean
)

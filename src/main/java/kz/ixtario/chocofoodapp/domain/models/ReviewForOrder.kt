/*
 * Gson-mapped review reference that holds only a nullable id.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

data class ReviewForOrder(
    @SerializedName("id") val id: Int?
)

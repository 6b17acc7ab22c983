/*
 * Courier position for one order code, with longitude and latitude held as plain doubles.
 */
package kz.ixtario.chocofoodapp.domain.models.centrifuge

import com.google.gson.annotations.SerializedName

data class CentrifugeCourierCoordinatesData(
    @SerializedName("order_code") val orderCode: Int,
    val longitude: Double,
    val latitude: Double
)

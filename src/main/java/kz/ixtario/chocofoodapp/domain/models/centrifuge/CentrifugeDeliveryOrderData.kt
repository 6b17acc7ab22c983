/*
 * Remaining and overall ETA for one order code, read from snake_case keys as doubles.
 */
package kz.ixtario.chocofoodapp.domain.models.centrifuge

import com.google.gson.annotations.SerializedName

data class CentrifugeDeliveryOrderData(
    @SerializedName("order_code") val orderCode: Int,
    @SerializedName("eta_remaining") val etaRemaining: Double,
    @SerializedName("eta_overall") val etaOverall: Double
)

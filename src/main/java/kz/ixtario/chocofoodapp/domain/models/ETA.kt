/*
 * Gson model of an order's remaining and overall ETA, keyed by the order code.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Model для получения времени доставки
 */
data class ETA(
    @SerializedName("eta_remaining") var etaRemaining: Double,
    @SerializedName("eta_overall") var etaOverall: Double,
    @SerializedName("order_code") var orderCode: Int
) {
    /**
     * Strictly greater than 1.0, so a value of exactly 1.0 counts as inactive.
     */
    fun isActive(): Boolean = etaRemaining > 1.0
}

package com.renbero.msdk.core.data.source.network.entities.recurrent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Recurring-payment block of a sale request.
 */
@Serializable
data class ApiRecurrentInfo(
    val register: Boolean = true,
    val type: String? = null,
    @SerialName("expiry_day")
    val expiryDay: String? = null,
    @SerialName("expiry_month")
    val expiryMonth: String? = null,
    @SerialName("expiry_year")
    val expiryYear: String? = null,
    val period: String? = null,
    val interval: Int? = null,
    val time: String? = null,
    @SerialName("start_date")
    val startDate: String? = null,
    @SerialName("scheduled_payment_id")
    val scheduledPaymentID: String? = null,
    val amount: Long? = null,
    val schedule: List<ApiRecurrentInfoSchedule>? = null,
)

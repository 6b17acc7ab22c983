/*
 * Carries recurring-payment settings: a registration flag defaulting to true, expiry parts,
 * period, interval, start date, amount and optional dated schedule entries.
 */
package com.renbero.msdk.core.domain.entities

open class RecurrentInfo(
    val register: Boolean = true,
    val type: String? = null,
    val expiryDay: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null,
    val period: String? = null,
    val interval: Int? = null,
    val time: String? = null,
    val startDate: String? = null,
    val scheduledPaymentID: String? = null,
    val amount: Long? = null,
    val schedule: List<RecurrentInfoSchedule>? = null
) {
}

/*
 * One schedule entry pairing a date string with an amount, both optional.
 */
package com.renbero.msdk.core.domain.entities

open class RecurrentInfoSchedule(
    val date: String? = null,
    val amount: Long? = null
) {
}

/*
 * Serializable schedule entry pairing a date string with an amount; both optional.
 */
package com.renbero.msdk.core.data.source.network.entities.recurrent

import kotlinx.serialization.Serializable

@Serializable
data class ApiRecurrentInfoSchedule (
    val date: String? = null,
    val amount: Long? = null,
)

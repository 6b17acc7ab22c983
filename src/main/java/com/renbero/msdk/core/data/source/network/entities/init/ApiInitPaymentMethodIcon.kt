/*
 * Holds a payment method icon; default is null when the payload omits it.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.Serializable

@Serializable
data class ApiInitPaymentMethodIcon(
    val default: String? = null,
)

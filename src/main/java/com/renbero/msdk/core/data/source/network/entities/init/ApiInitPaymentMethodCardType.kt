/*
 * Holds one card type's code, regExp and length bounds; each field is null when absent.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.Serializable

@Serializable
data class ApiInitPaymentMethodCardType(
    val code: String? = null,
    val regExp: String? = null,
    val minLength: Int? = null,
    val maxLength: Int? = null,
)

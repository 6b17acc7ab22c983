/*
 * Gift card part of the 3-D Secure payment block; every field is optional.
 */
package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
data class ApiInit3DSecureGiftCardRequest(
    val amount: Int? = null,
    val currency: String? = null,
    val count: Int? = null,
)

/*
 * Wraps the 3-D Secure payment block under the key payment; absent by default.
 */
package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
data class ApiInit3DSecurePaymentRequest(
    val payment: ApiInit3DSecurePaymentRequestPayment? = null,
)

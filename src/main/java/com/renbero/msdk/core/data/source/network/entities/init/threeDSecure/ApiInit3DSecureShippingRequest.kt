/*
 * Wraps the shipping customer block under the key customer; absent by default.
 */
package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
data class ApiInit3DSecureShippingRequest(
    val customer: ApiInit3DSecureShippingRequestCustomer? = null,
)

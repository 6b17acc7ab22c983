/*
 * Serializable customer wrapper whose shipping details, if absent when decoding, default to null.
 */
package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
data class ApiInit3DSecureShippingRequestCustomer(
    val shipping: ApiInit3DSecureShippingRequestShipping? = null,
)

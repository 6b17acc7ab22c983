/*
 * Wraps one optional customer value for kotlinx serialization; the customer defaults to null when
 * not given.
 */
package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
data class ApiInit3DSecureCustomerAccountRequest(
    val customer: ApiInit3DSecureCustomerAccountRequestCustomer? = null
)

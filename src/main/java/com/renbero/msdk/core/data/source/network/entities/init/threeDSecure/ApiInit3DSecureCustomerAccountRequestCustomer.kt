/*
 * Customer block of a 3-D Secure init request: address match, home and work phones and a nested
 * account, all optional, under snake_case keys.
 */
package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiInit3DSecureCustomerAccountRequestCustomer(
    @SerialName("address_match")
    val addressMatch: String? = null,
    @SerialName("home_phone")
    val homePhone: String? = null,
    @SerialName("work_phone")
    val workPhone: String? = null,
    val account: ApiInit3DSecureAccountRequest? = null,
)

/*
 * Kotlinx-serializable request body holding one optional customer entry, which stays null unless a
 * caller supplies it.
 */
package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
data class ApiInit3DSecureMpiResultRequest(
    val customer: ApiInit3DSecureMpiResultRequestCustomer? = null,
)

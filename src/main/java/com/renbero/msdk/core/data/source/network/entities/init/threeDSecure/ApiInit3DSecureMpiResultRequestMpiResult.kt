/*
 * Prior authentication result for 3-D Secure: ACS operation id, flow and timestamp, all optional
 * strings under snake_case keys.
 */
package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiInit3DSecureMpiResultRequestMpiResult(
    @SerialName("acs_operation_id")
    val acsOperationId: String? = null,
    @SerialName("authentication_flow")
    val authenticationFlow: String? = null,
    @SerialName("authentication_timestamp")
    val authenticationTimestamp: String? = null,
)

/*
 * Serializable request that pairs a type string with an optional operation payload.
 */
package com.renbero.msdk.core.data.source.network.entities.ws

import com.renbero.msdk.core.data.source.network.entities.ws.operation.WsApiOperation
import kotlinx.serialization.Serializable

/**
 * Both fields are nullable but have no defaults, so constructor calls must pass each explicitly.
 */
@Serializable
data class WsApiOperationRequest(
    val type: String?,
    val operation:  WsApiOperation?
)

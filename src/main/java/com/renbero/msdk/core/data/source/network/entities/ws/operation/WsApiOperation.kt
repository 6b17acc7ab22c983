/*
 * Serializable holder for the request, project and payment identifiers, each nullable.
 */
package com.renbero.msdk.core.data.source.network.entities.ws.operation

import kotlinx.serialization.Serializable

@Serializable
data class WsApiOperation(
    val requestId: String?,
    val projectId: String?,
    val paymentId: String?,
)

/*
 * Serializable sale response with project and payment ids read from snake_case JSON keys; null
 * defaults let either key be absent.
 */
package com.renbero.msdk.core.data.source.network.entities.sale

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiSaleGeneralResponseObject(
    @SerialName("project_id") val projectId: String? = null,
    @SerialName("payment_id") val paymentId: String? = null,
)

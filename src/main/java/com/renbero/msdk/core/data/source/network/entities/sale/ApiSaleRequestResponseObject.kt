/*
 * Holds the request section of a sale response, decoded with kotlinx.serialization.
 */
package com.renbero.msdk.core.data.source.network.entities.sale

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a payload may omit either one.
 */
@Serializable
data class ApiSaleRequestResponseObject(
    @SerialName("request_id")
    val requestId: String? = null,

    val general: ApiSaleGeneralResponseObject? = null
)

/*
 * Defines the serializable body of a Google Pay sale request, with every field optional and
 * defaulting to null.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.googlePay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Only merchantId gets a new JSON key; the other fields keep their property names, and customer is
 * sent as raw JSON values.
 */
@Serializable
data class ApiGooglePaySaleRequest(
    @SerialName("google_merchant_id")
    override val merchantId: String? = null,
    override val token: String? = null,
    override val environment: String? = null,
    override val customer: Map<String, JsonElement>? = null
) : ApiGooglePayRequest()

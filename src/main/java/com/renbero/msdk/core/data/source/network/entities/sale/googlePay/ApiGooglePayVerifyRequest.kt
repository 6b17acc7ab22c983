package com.renbero.msdk.core.data.source.network.entities.sale.googlePay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Google Pay verify request body.
 */
@Serializable
class ApiGooglePayVerifyRequest(
    @SerialName("google_merchant_id")
    override val merchantId: String? = null,
    override val token: String? = null,
    override val environment: String? = null,
    override val customer: Map<String, JsonElement>? = null
) : ApiGooglePayRequest()

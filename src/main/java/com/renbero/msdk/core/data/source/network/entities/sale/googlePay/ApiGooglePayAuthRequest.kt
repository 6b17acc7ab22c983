/*
 * Google Pay authorization request body that fills in the four ApiGooglePayRequest fields and
 * gives each its JSON key.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.googlePay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field defaults to null, so any subset can be set, and customer holds arbitrary JSON
 * values.
 */
@Serializable
internal class ApiGooglePayAuthRequest(
    @SerialName("google_merchant_id") override val merchantId: String? = null,
    @SerialName("token") override val token: String? = null,
    @SerialName("environment") override val environment: String? = null,
    @SerialName("customer") override val customer: Map<String, JsonElement>? = null,
) : ApiGooglePayRequest()

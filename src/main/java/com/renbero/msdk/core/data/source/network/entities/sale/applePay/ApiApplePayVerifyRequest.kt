/*
 * Serializable verify request with the same optional token and raw-JSON customer fields.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.applePay

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Unlike the sale request, a plain class, so equality is by reference.
 */
@Serializable
internal class ApiApplePayVerifyRequest(
    override val token: String? = null,
    override val customer: Map<String, JsonElement>? = null,
) : ApiApplePayRequest()

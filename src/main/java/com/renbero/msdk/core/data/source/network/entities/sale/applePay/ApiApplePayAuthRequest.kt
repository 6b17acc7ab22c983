/*
 * Concrete serializable ApiApplePayRequest whose token and customer map of JSON values both
 * default to null when left out.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.applePay

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class ApiApplePayAuthRequest(
    override val token: String? = null,
    override val customer: Map<String, JsonElement>? = null
): ApiApplePayRequest()

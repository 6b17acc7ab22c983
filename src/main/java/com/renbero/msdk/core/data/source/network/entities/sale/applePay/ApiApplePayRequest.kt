/*
 * Abstract serializable base over ApiSaleRequest; each subclass must override both fields, which
 * may be null.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.applePay

import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleRequest
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
abstract class ApiApplePayRequest : ApiSaleRequest() {
    /**
     * ApiApplePayAuthRequest overrides these with null defaults.
     */
    abstract val token: String?
    abstract val customer: Map<String, JsonElement>?
}

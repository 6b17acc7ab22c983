/*
 * Abstract serializable base for Google Pay sale requests, extending ApiSaleRequest; subclasses
 * such as ApiGooglePayAuthRequest supply its four fields.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.googlePay

import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleRequest
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
abstract class ApiGooglePayRequest : ApiSaleRequest() {

    /**
     * All four are nullable, so a subclass may leave any of them unset.
     */
    abstract val merchantId: String?
    abstract val token: String?
    abstract val environment: String?
    abstract val customer: Map<String, JsonElement>?

}

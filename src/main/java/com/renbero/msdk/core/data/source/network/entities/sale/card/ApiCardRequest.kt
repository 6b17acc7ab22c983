/*
 * Serializable abstract base for card sale requests, adding a customer field to ApiSaleRequest.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.card

import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleRequest
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
abstract class ApiCardRequest : ApiSaleRequest() {
    /**
     * Customer values are kept as untyped JSON elements, so any nested shape passes through.
     */
    abstract val customer: Map<String, JsonElement>?
}

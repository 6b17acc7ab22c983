/*
 * Serializable request holding an optional saved-card payload plus customer JSON fields,
 * overriding the customer property of ApiCardRequest.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.card

import com.renbero.msdk.core.data.source.network.entities.card.ApiSavedCardSale
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Both fields default to null, so decoding succeeds when either is absent.
 */
@Serializable
data class ApiSavedCardSaleRequest(
    val card: ApiSavedCardSale? = null,
    override val customer: Map<String, JsonElement>? = null
    ) : ApiCardRequest() {

    /**
     * Empty companion object gives a target for extension functions.
     */
    companion object
}

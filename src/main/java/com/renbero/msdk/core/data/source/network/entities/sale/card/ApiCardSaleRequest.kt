/*
 * Concrete card sale request holding optional card details and customer JSON, and it can be built
 * and serialized directly.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.card

import com.renbero.msdk.core.data.source.network.entities.card.ApiCardSale
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Both fields default to null, so an instance needs no arguments.
 */
@Serializable
data class ApiCardSaleRequest(
    val card: ApiCardSale? = null,
    override val customer: Map<String, JsonElement>? = null,
) : ApiCardRequest()

/*
 * Serializable card-sale request pairing an optional card token with customer JSON fields that
 * implement ApiCardRequest's customer property.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.card

import com.renbero.msdk.core.data.source.network.entities.card.ApiCardSaleToken
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Both properties default to null, so callers may omit either.
 */
@Serializable
internal data class ApiCardSaleTokenRequest(
    val card: ApiCardSaleToken? = null,
    override val customer: Map<String, JsonElement>? = null
) : ApiCardRequest()

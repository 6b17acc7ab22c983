/*
 * Serializable request model pairing an optional card tokenize payload with the customer map that
 * ApiCardRequest declares.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.card

import com.renbero.msdk.core.data.source.network.entities.card.ApiCardTokenize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Both properties default to null, so either may be absent when decoding.
 */
@Serializable
data class ApiCardTokenizeRequest(

    val card: ApiCardTokenize? = null,
    override val customer: Map<String, JsonElement>? = null,

) : ApiCardRequest()

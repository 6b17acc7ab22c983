/*
 * Serializable card-verification request body with optional card details and customer fields kept
 * as raw JSON elements.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.card

import com.renbero.msdk.core.data.source.network.entities.card.ApiCardVerify
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Both properties default to null; customer overrides the property declared by ApiCardRequest.
 */
@Serializable
data class ApiCardVerifyRequest(
    val card: ApiCardVerify? = null,
    override val customer: Map<String, JsonElement>? = null,
) : ApiCardRequest()

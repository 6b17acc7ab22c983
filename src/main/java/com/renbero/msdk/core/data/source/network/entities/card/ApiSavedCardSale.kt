/*
 * Serializable payload pairing a nullable numeric card id with an optional overridden cvv.
 */
package com.renbero.msdk.core.data.source.network.entities.card

import kotlinx.serialization.Serializable

@Serializable
data class ApiSavedCardSale(
    override val cvv: String? = null,
    val id: Long? = null
) : ApiBaseCard()

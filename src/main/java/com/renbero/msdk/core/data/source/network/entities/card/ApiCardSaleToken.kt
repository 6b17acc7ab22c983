/*
 * Serializable card payload that identifies a card by account token plus optional CVV; missing
 * JSON keys decode to null.
 */
package com.renbero.msdk.core.data.source.network.entities.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiCardSaleToken(
    override val cvv: String? = null,
    @SerialName("account_token") val accountToken: String? = null,
) : ApiBaseCard()

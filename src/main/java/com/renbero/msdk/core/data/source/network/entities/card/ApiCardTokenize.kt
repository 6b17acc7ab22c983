/*
 * Serializable raw card details: PAN, year and month, holder name and CVV, all nullable.
 */
package com.renbero.msdk.core.data.source.network.entities.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only cardHolder is renamed in JSON, to card_holder; absent keys decode to null.
 */
@Serializable
data class ApiCardTokenize(
    override val cvv: String? = null,
    val pan: String? = null,
    val year: Int? = null,
    val month: Int? = null,
    @SerialName("card_holder") val cardHolder: String? = null,
) : ApiBaseCard()

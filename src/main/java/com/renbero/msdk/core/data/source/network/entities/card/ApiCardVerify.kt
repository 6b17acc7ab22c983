/*
 * Serializable card payload with PAN, numeric expiry year and month, holder name and an overridden
 * cvv; every field defaults to null.
 */
package com.renbero.msdk.core.data.source.network.entities.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holder name is read and written under the JSON key card_holder.
 */
@Serializable
data class ApiCardVerify(
    override val cvv: String? = null,
    val pan: String? = null,
    val year: Int? = null,
    val month: Int? = null,
    @SerialName("card_holder")
    val cardHolder: String? = null
) : ApiBaseCard()

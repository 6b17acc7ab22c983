/*
 * Card details for a sale, serialized with kotlinx.serialization.
 */
package com.renbero.msdk.core.data.source.network.entities.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiCardSale(
    override val cvv : String? = null,
    val pan : String? = null,
    val year : Int? = null,
    val month : Int? = null,
    @SerialName("card_holder")
    val cardHolder : String? = null,
    val save : Boolean? = null
) : ApiBaseCard()

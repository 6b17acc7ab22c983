package com.renbero.msdk.core.data.source.network.entities.recipeint

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Recipient block of a sale request; every field may be absent.
 */
@Serializable
data class ApiRecipientInfo(
    @SerialName("wallet_owner")
    val walletOwner: String? = null,
    @SerialName("wallet_id")
    val walletId: String? = null,
    val country: String? = null,
    val pan: String? = null,
    @SerialName("card_holder")
    val cardHolder: String? = null,
    val address: String? = null,
    val city: String? = null,
    @SerialName("state_code")
    val stateCode: String? = null,
    @SerialName("first_name")
    val firstName: String? = null,
    @SerialName("last_name")
    val lastName: String? = null,
)

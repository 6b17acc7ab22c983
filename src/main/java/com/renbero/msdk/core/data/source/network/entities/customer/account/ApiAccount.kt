/*
 * Holds one customer account's card-style details for kotlinx serialization, mapping snake_case
 * JSON keys to camelCase properties.
 */
package com.renbero.msdk.core.data.source.network.entities.customer.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a payload that leaves out any key still
 * decodes.
 */
@Serializable
data class ApiAccount(
    val id: Long? = null,
    val number: String? = null,
    val type: String? = null,
    @SerialName("card_holder")
    val cardHolder: String? = null,
    @SerialName("expiry_month")
    val expiryMonth: String? = null,
    @SerialName("expiry_year")
    val expiryYear: String? = null,
)

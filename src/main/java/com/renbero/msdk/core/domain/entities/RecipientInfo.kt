/*
 * Holds optional recipient details (wallet, card number and holder, address and name fields), each
 * null unless supplied.
 */
package com.renbero.msdk.core.domain.entities

class RecipientInfo(
    val walletOwner: String? = null,
    val walletId: String? = null,
    val country: String? = null,
    val pan: String? = null,
    val cardHolder: String? = null,
    val address: String? = null,
    val city: String? = null,
    val stateCode: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
)

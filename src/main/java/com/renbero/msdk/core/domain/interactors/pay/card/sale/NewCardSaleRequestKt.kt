@file:JvmName("NewCardSaleRequestKt")

package com.renbero.msdk.core.domain.interactors.pay.card.sale

import com.renbero.msdk.core.domain.entities.CardDate

/**
 * Extension function that allows using a new *copy* of object with few overrided properties.
 * Works like [copy] method or Dart copyWith.
 *
 * @param cvv CVV code of card (most often 3 digits)
 * @param pan payment card number
 * @param expiryDate card expiration date. Format is a set of numbers from 1 to 12 or a set of numbers from 1 to 99
 * @param cardHolder cardholder's name
 * @param saveCard save the card in the system flag
 */
fun NewCardSaleRequest.copyWith(
    cvv: String? = null,
    pan: String? = null,
    expiryDate: CardDate? = null,
    cardHolder: String? = null,
    saveCard: Boolean? = null
): NewCardSaleRequest =
    NewCardSaleRequest(
        cvv = cvv ?: this.cvv,
        pan = pan ?: this.pan,
        expiryDate = expiryDate ?: this.expiryDate,
        cardHolder = cardHolder ?: this.cardHolder,
        saveCard = saveCard ?: this.saveCard
    ).apply {
        customerFields = this@copyWith.customerFields
        recipientInfo = this@copyWith.recipientInfo
    }

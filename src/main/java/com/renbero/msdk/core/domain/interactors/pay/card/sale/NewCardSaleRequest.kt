package com.renbero.msdk.core.domain.interactors.pay.card.sale

import com.renbero.msdk.core.domain.entities.CardDate
import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest
import com.renbero.msdk.core.validators.custom.PanValidator

/**
 * A class representing a new payment request with confirming debiting money.
 *
 * First, the card is checked for validity. If the card is valid, then a hold is applied to the bank cardholder's account for the amount of the purchase
 * and the payment is transferred for processing.
 * It takes a few seconds to several days to receive funds in the accounts of the beneficiary
 *
 * @property pan payment card number
 * @property expiryDate card expiration date. Format is a set of numbers from 1 to 12 or a set of numbers from 1 to 99
 * @property cardHolder cardholder's name
 * @property cvv CVV code of card (most often 3 digits)
 * @property customerFields List<[CustomerFieldValue]> are optional customer fields which depend on merchant settings
 * @property saveCard save the card in the system flag
 * @property recipientInfo [RecipientInfo]
 *
 * @constructor constructor function
 */
class NewCardSaleRequest(
    val cvv: String,
    val pan: String,
    val expiryDate: CardDate,
    val cardHolder: String,
    val saveCard: Boolean = false
) : CardPayRequest() {

    /**
     * Each request builds its own PanValidator, so copies made by copyWith get a fresh one.
     */
    private val _panValidator = PanValidator()

    /**
     * Overridden payment request validation method
     *
     * @return resulting flag, true - if data is valid
     */

    override fun validate(): Boolean =
        cvv.length < 5 && _panValidator.isValid(pan) && cardHolder.isNotEmpty() && expiryDate.year > 0 && expiryDate.month > 0

    override var customerFields: List<@JvmSuppressWildcards CustomerFieldValue>? = null
    /**
     * validate() ignores this field, so a request with recipientInfo left null can still be valid.
     * The expiry check only needs year and month above zero, so year 1 and month 13 both pass.
     */
    var recipientInfo: RecipientInfo? = null
}

package com.renbero.msdk.core.domain.interactors.pay.card.verify

import com.renbero.msdk.core.domain.entities.CardDate
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest
import com.renbero.msdk.core.validators.custom.PanValidator

/**
 * A class representing a new verification request.
 *
 * @property pan payment card number
 * @property expiryDate card expiration date. Format is a set of numbers from 1 to 12 or a set of numbers from 1 to 99
 * @property cardHolder cardholder's name
 * @property cvv CVV code of card (most often 3 digits)
 * @property customerFields List<[CustomerFieldValue]> are optional customer fields which depend on merchant settings
 *
 * @constructor constructor function
 */
class CardVerifyRequest(
    val cvv: String,
    val pan: String,
    val expiryDate: CardDate,
    val cardHolder: String
) : CardPayRequest() {
    /**
     * Each instance holds its own PanValidator. validate() combines cvv.length < 5, a valid PAN, a
     * non-empty holder name and expiry year and month above zero; any one failing makes the whole
     * result false.
     */
    private val _panValidator = PanValidator()
    /**
     * Overridden payment request validation method
     *
     * @return resulting flag, true - if data is valid
     */
    override fun validate(): Boolean =
        cvv.length < 5 && _panValidator.isValid(pan) && cardHolder.isNotEmpty() && expiryDate.year > 0 && expiryDate.month > 0

    /**
     * Optional customer fields, null by default and set after construction; validation passes
     * whether or not they are set.
     */
    override var customerFields: List<@JvmSuppressWildcards CustomerFieldValue>? = null
}

package com.renbero.msdk.core.domain.interactors.pay.card.tokenize

import com.renbero.msdk.core.domain.entities.CardDate
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest
import com.renbero.msdk.core.validators.custom.PanValidator

/**
 * A class representing a new tokenize payment request.
 *
 * Request which generates the numerical result (account ID) which can be later used as `accountId` to request authorization or sale requests
 *
 * @property pan payment card number
 * @property expiryDate card expiration date. Format is a set of numbers from 1 to 12 or a set of numbers from 1 to 99
 * @property cardHolder cardholder's name
 * @property customerFields List<[CustomerFieldValue]> are optional customer fields which depend on merchant settings
 *
 * @constructor constructor function
 */
class CardTokenizeRequest(
    val pan: String,
    val expiryDate: CardDate,
    val cardHolder: String
) : CardPayRequest() {
    /**
     * The PAN check is delegated to PanValidator. Unlike the sale and verify requests, this
     * request carries no cvv, so validate() checks only PAN, a non-empty holder name and positive
     * expiry year and month.
     */
    private val _panValidator = PanValidator()
    /**
     * Overridden payment request validation method
     *
     * @return resulting flag, true - if data is valid
     */
    override fun validate(): Boolean =
        _panValidator.isValid(pan) && cardHolder.isNotEmpty() && expiryDate.year > 0 && expiryDate.month > 0

    override var customerFields: List<@JvmSuppressWildcards CustomerFieldValue>? = null
}

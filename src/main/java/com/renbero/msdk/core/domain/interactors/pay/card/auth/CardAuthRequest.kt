/*
 * Card auth request built from raw card details, with recipient info and customer fields set after
 * construction.
 */
package com.renbero.msdk.core.domain.interactors.pay.card.auth

import com.renbero.msdk.core.domain.entities.CardDate
import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest
import com.renbero.msdk.core.validators.custom.PanValidator

class CardAuthRequest(
    val cvv: String,
    val pan: String,
    val expiryDate: CardDate,
    val cardHolder: String,
    val saveCard: Boolean = false
) :
    CardPayRequest() {
    var recipientInfo: RecipientInfo? = null
    override var customerFields: List<CustomerFieldValue>? = null

    private val _panValidator = PanValidator()

    /**
     * The length check caps the CVV at four characters, so "123" passes and "12345" fails; the PAN
     * goes through PanValidator, the holder must be non-empty, and year and month need only be
     * positive.
     */
    override fun validate(): Boolean {
        return (
            cvv.length < 5 &&
                _panValidator.isValid(pan) &&
                cardHolder.isNotEmpty() &&
                expiryDate.year > 0 &&
                expiryDate.month > 0
            )
    }
}

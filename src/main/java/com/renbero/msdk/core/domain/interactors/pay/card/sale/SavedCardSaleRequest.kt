package com.renbero.msdk.core.domain.interactors.pay.card.sale

import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest

/**
 * A class representing a saved payment request with confirming debiting money.
 *
 * First, the card is checked for validity. If the card is valid, then a hold is applied to the bank cardholder's account for the amount of the purchase
 * and the payment is transferred for processing.
 * It takes a few seconds to several days to receive funds in the accounts of the beneficiary
 *
 * @property accountId saved card ID
 * @property cvv CVV code of card (most often 3 digits)
 * @property customerFields List<[CustomerFieldValue]> are optional customer fields which depend on merchant settings
 * @property recipientInfo [RecipientInfo]

 * @constructor constructor function
 * @inheritDoc
 */
class SavedCardSaleRequest(
    val cvv: String,
    val accountId: Long
) : CardPayRequest() {
    /**
     * Overridden payment request validation method
     *
     * @return resulting flag, true - if data is valid
     */

    override fun validate(): Boolean =
        cvv.length < 5 && accountId > 0

    /**
     * validate() needs accountId > 0, so 0 or a negative ID fails; the cvv bound is the same
     * length < 5, which lets an empty cvv through. Customer fields are set after construction and
     * default to null.
     */
    override var customerFields: List<@JvmSuppressWildcards CustomerFieldValue>? = null
    /**
     * Not part of validation and not a constructor argument; callers set it afterwards if needed.
     */
    var recipientInfo: RecipientInfo? = null
}

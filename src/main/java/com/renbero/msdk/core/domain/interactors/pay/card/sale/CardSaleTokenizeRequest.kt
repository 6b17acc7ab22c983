package com.renbero.msdk.core.domain.interactors.pay.card.sale

import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest

/**
 * A class representing the sale request data when submitting own tokenized data into core of SDK
 *
 * @property cvv CVV code of card (most often 3 digits)
 * @property customerFields List of entered customer details ([CustomerFieldValue])
 * @property recipientInfo Recipient's data ([RecipientInfo])
 *
 * @constructor constructor function
 */
class CardSaleTokenizeRequest(
    val cvv: String
) : CardPayRequest() {
    /**
     * Overridden payment request validation method
     * @return resulting flag, true - if data is valid
     */
    override fun validate(): Boolean = cvv.length < 5

    /**
     * The CVV check here is only an upper bound: cvv.length < 5 accepts "", "1" or "1234" and
     * rejects "12345". Customer fields start null and are set after construction.
     */
    override var customerFields: List<CustomerFieldValue>? = null
    /**
     * Set after construction; the constructor and validate() never touch it, so null passes
     * validation.
     */
    var recipientInfo: RecipientInfo? = null
}

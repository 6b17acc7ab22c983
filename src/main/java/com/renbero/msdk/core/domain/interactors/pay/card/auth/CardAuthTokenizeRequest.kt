/*
 * Card auth request that carries only a CVV plus optional recipient info and customer fields;
 * validation passes for a CVV under five characters, e.g. "1234" but not "12345".
 */
package com.renbero.msdk.core.domain.interactors.pay.card.auth

import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest

class CardAuthTokenizeRequest(val cvv: String) :
    CardPayRequest() {
    var recipientInfo: RecipientInfo? = null
    override var customerFields: List<CustomerFieldValue>? = null

    override fun validate(): Boolean {
        return (
            cvv.length < 5
            )
    }
}

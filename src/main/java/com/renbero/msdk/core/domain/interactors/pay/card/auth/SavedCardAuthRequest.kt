/*
 * Auth request for a stored card chosen by account id, with a CVV and optional recipient info and
 * customer fields.
 */
package com.renbero.msdk.core.domain.interactors.pay.card.auth

import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.CardPayRequest

class SavedCardAuthRequest(
    val cvv: String,
    val accountId: Long
) :
    CardPayRequest() {
    var recipientInfo: RecipientInfo? = null
    override var customerFields: List<CustomerFieldValue>? = null

    /**
     * Passes for a CVV under five characters and an account id above 0, so an id of 0 fails.
     */
    override fun validate(): Boolean {
        return (
            cvv.length < 5 &&
                accountId > 0
            )
    }
}

/*
 * Apple Pay sale request: the token is given at construction, and recipient info and customer
 * fields are set afterward; validation passes for any non-empty token.
 */
package com.renbero.msdk.core.domain.interactors.pay.applePay

import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue

class ApplePaySaleRequest(override val token: String) : ApplePayRequest() {
    var recipientInfo: RecipientInfo? = null
    override var customerFields: List<CustomerFieldValue>? = null

    override fun validate() = token.isNotEmpty()
}

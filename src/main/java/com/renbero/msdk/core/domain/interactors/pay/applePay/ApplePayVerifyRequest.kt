/*
 * Apple Pay verify request with a token and optional customer fields but no recipient info; it is
 * valid when the token is non-empty.
 */
package com.renbero.msdk.core.domain.interactors.pay.applePay

import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue

class ApplePayVerifyRequest(override val token: String) : ApplePayRequest() {
    override var customerFields: List<CustomerFieldValue>? = null

    override fun validate() = token.isNotEmpty()
}

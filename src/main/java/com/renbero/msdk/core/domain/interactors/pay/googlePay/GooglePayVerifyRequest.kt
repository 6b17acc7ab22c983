package com.renbero.msdk.core.domain.interactors.pay.googlePay

import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue

/**
 *  Request for check the possibility of using Google Pay to pay by Google Direct
 *
 * @property merchantId Merchant id
 * @property token token from Google Pay Sdk card wallet
 * @property environment environment
 * @property customerFields List<[CustomerFieldValue]>  are optional customer fields which depend on merchant settings

 * @constructor constructor function
 * @inheritDoc
 */
class GooglePayVerifyRequest(
    override val merchantId: String,
    override val token: String,
    override val environment: GooglePayEnvironment
) : GooglePayRequest() {

    /**
     * Both merchantId and token must be non-empty; environment needs no check because it cannot be
     * null.
     */
    override fun validate(): Boolean {
        return merchantId.isNotEmpty() && token.isNotEmpty()
    }

    /**
     * Null by default and set later; unlike the auth and sale requests, there is no recipientInfo
     * property.
     */
    override var customerFields: List<@JvmSuppressWildcards CustomerFieldValue>? = null
}

package com.renbero.msdk.core.domain.interactors.pay.googlePay

import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue

/**
 * A class representing request for authentication using Google Pay.
 *
 * Identifies the payer, and also is used to confirm their right to use the card for payment using the Google Pay service
 * First, the card is checked for validity for the amount 0. Then its existence at the user is checked.
 * It takes a few seconds to several days to receive funds in the accounts of the beneficiary
 *
 * @property merchantId merchantId
 * @property environment environment
 * @property token token from Google Pay Sdk card wallet
 * @property customerFields List<[CustomerFieldValue]> are optional customer fields which depend on merchant settings
 * @property recipientInfo [RecipientInfo]
 *
 * @constructor constructor function
 * @inheritDoc
 */
class GooglePayAuthRequest(
    override val merchantId: String,
    override val token: String,
    override val environment: GooglePayEnvironment
) : GooglePayRequest() {

    /**
     * Overridden payment request validation method
     *
     * @return resulting flag, true - if data is valid
     */
    override fun validate(): Boolean =
        merchantId.isNotEmpty() && token.isNotEmpty()

    /**
     * Validation only requires non-empty merchantId and token; environment always holds a value
     * because the enum type is non-null. Customer fields start null and are set later.
     */
    override var customerFields: List<@JvmSuppressWildcards CustomerFieldValue>? = null
    /**
     * Set after construction and not checked by validate(), so a request with null recipientInfo
     * still passes validation.
     */
    var recipientInfo: RecipientInfo? = null
}

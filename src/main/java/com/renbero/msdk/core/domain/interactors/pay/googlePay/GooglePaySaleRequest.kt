package com.renbero.msdk.core.domain.interactors.pay.googlePay

import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue

/**
 * A class representing request for the charges using Google Pay
 *
 * First, the card is checked for validity at the user and allowed to be used for payment. If the card is valid, then a hold is applied to
 * the bank cardholder account for the amount of the purchase and the payment is transferred for processing.
 * It takes a few seconds to several days to receive funds in the accounts of the beneficiary
 *
 * @property merchantId Merchant id
 * @property token token from Google Pay Sdk card wallet
 * @property environment environment
 * @property customerFields List<[CustomerFieldValue]> are optional customer fields which depend on merchant settings
 * @property recipientInfo [RecipientInfo]
 *
 * @constructor constructor function
 * @inheritDoc
 */
class GooglePaySaleRequest(
    override val merchantId: String,
    override val token: String,
    override val environment: GooglePayEnvironment
) : GooglePayRequest() {

    /**
     * Same rule as the auth request: both merchantId and token must be non-empty. A
     * whitespace-only string still counts as non-empty.
     */
    override fun validate(): Boolean =
        merchantId.isNotEmpty() && token.isNotEmpty()

    /**
     * Null until the caller sets it; not checked by validate().
     */
    override var customerFields: List<@JvmSuppressWildcards CustomerFieldValue>? = null
    /**
     * Set after construction and not part of validation.
     */
    var recipientInfo: RecipientInfo? = null
}

package com.renbero.msdk.core.domain.interactors.pay.googlePay

import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.interactors.pay.PayRequest

/**
 * Abstract class representing payment request via Google Pay
 *
 * @property merchantId Merchant id
 * @property token token from Google Pay Sdk card wallet

 * @constructor constructor function
 * @inheritDoc */
abstract class GooglePayRequest: PayRequest() {

    /**
     * Every Google Pay request reports the same code, taken once from PaymentMethodType.GOOGLE_PAY
     * when the request is created.
     */
    override val paymentMethodCode: String = PaymentMethodType.GOOGLE_PAY.value

    /**
     * Subclasses supply these as constructor properties. validate() in each subclass checks only
     * merchantId and token for emptiness.
     */
    abstract val merchantId: String
    abstract val token: String
    abstract val environment: GooglePayEnvironment
}

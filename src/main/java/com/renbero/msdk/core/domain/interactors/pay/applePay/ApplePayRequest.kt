/*
 * Base for Apple Pay requests: subclasses supply the token, and the method code is fixed to the
 * Apple Pay type's value.
 */
package com.renbero.msdk.core.domain.interactors.pay.applePay

import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.interactors.pay.PayRequest

abstract class ApplePayRequest : PayRequest() {
    abstract val token: String
    override val paymentMethodCode: String = PaymentMethodType.APPLE_PAY.value
}

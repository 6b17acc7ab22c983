/*
 * Base for card payment requests that fixes the payment method code to the card type's value.
 */
package com.renbero.msdk.core.domain.interactors.pay.card

import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.interactors.pay.PayRequest

abstract class CardPayRequest : PayRequest() {
    override val paymentMethodCode: String = PaymentMethodType.CARD.value
}

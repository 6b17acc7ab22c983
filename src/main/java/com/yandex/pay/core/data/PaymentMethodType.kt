/*
 * Enum of payment-method types with the single value Card, mapped both ways to the xplat type by
 * exhaustive when expressions, so any new value needs both mappings.
 */
package com.yandex.pay.core.data

import com.yandex.xplat.yandex.pay.PaymentMethodTypes as XplatPaymentMethodTypes

enum class PaymentMethodType {
    Card;

    companion object {

        @JvmSynthetic
        fun from(xplat: XplatPaymentMethodTypes): PaymentMethodType = when (xplat) {
            XplatPaymentMethodTypes.CARD -> Card
        }
    }

    internal val xplat: XplatPaymentMethodTypes
        get() = when (this) {
            Card -> XplatPaymentMethodTypes.CARD
        }
}

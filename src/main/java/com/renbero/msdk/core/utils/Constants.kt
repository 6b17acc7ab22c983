package com.renbero.msdk.core.utils

import com.renbero.msdk.core.domain.entities.init.PaymentMethodType

/**
 * Holds SDK-wide constants. The nested PaymentMethods list is the fixed set of method types the
 * SDK pays with directly, without a payment URL.
 */
object Constants {
    object PaymentMethods {
        /**
         * Method types the SDK can pay with itself; others need a payment URL.
         */
        val AVAILABLE_PAYMENT_METHODS: List<PaymentMethodType> = listOf(
            PaymentMethodType.CARD,
            PaymentMethodType.GOOGLE_PAY,
            PaymentMethodType.APPLE_PAY,
        )
    }
}

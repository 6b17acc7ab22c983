/*
 * Converts payment method types to and from their wire strings.
 */
@file:JvmName("PaymentMethodTypesKt")

package com.yandex.xplat.yandex.pay

import java.util.Locale

fun paymentMethodTypeFromString(value: String): PaymentMethodTypes? {
    // The input is upper-cased with the default locale first, so "card" and "Card" both give CARD;
    // any other string gives null.
    when (value.uppercase(Locale.getDefault())) {
        "CARD" -> return PaymentMethodTypes.CARD
        else -> return null
    }
}

fun paymentMethodTypeToString(value: PaymentMethodTypes): String {
    when (value) {
        PaymentMethodTypes.CARD -> return "CARD"
    }
}

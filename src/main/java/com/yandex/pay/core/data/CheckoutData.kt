/*
 * Groups a card identifier with a payment sheet in one value.
 */
package com.yandex.pay.core.data

class CheckoutData private constructor(
    val cardId: CardID,
    val paymentSheet: PaymentSheet,
)

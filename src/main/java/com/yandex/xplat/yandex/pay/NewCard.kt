/*
 * Card number, expiry month, expiry year and CVN, all kept as plain strings.
 */
package com.yandex.xplat.yandex.pay

class NewCard(
    val cardNumber: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cvn: String
)

/*
 * Card field with the expiration month and year kept as unparsed strings.
 */
package com.yandex.xplat.yandex.pay

open class CardExpirationDateField(val month: String, val year: String): CardField()

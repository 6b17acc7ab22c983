/*
 * Base type of the card input fields. Its static factories create the number, expiration date and
 * CVN fields that validators check.
 */
package com.yandex.xplat.yandex.pay

abstract class CardField {
        companion object {
                @JvmStatic
                fun expirationDate(month: String, year: String) = CardExpirationDateField(month, year)
                @JvmStatic
                fun number(value: String) = CardNumberField(value)
                @JvmStatic
                fun cvn(value: String) = CardCvnField(value)
        }
}

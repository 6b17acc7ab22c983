/*
 * Payment method kinds; CARD is the only one, and the functions in PaymentMethodTypesKt read and
 * write it.
 */
package com.yandex.xplat.yandex.pay

enum class PaymentMethodTypes {
    CARD
}

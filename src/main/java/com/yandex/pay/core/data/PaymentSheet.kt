/*
 * Describes a checkout (order, currency, country and accepted payment methods) and builds a new
 * xplat PaymentSheet on each access of xplat, converting every payment method in turn.
 */
package com.yandex.pay.core.data

class PaymentSheet(
    private val order: Order,
    private val currencyCode: CurrencyCode,
    private val countryCode: CountryCode,
    private val paymentMethods: List<PaymentMethod>
) {

    internal val xplat: com.yandex.xplat.yandex.pay.PaymentSheet
        get() = com.yandex.xplat.yandex.pay.PaymentSheet(
            order.xplat,
            currencyCode.xplat,
            countryCode.xplat,
            paymentMethods.map { it.xplat }.toMutableList(),
        )
}

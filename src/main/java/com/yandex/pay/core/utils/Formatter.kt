/*
 * Formats a numeric string as a price in a given currency and locale. Input that does not parse as
 * a decimal is returned unchanged, so "abc" comes back as "abc".
 */
package com.yandex.pay.core.utils

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.text.toBigDecimalOrNull

internal interface Formatter {

    fun format(value: String): String

    class PriceFormatter(
        private val currency: Currency,
        private val locale: Locale,
    ) : Formatter {

        override fun format(value: String): String {
            val price = value.toBigDecimalOrNull()
            return price?.let {
                // A new currency formatter is built on each call, so no formatter state is shared
                // between calls.
                NumberFormat.getCurrencyInstance(locale).apply {
                    this.currency = currency
                }.format(it)
            } ?: value
        }
    }
}

/*
 * Supported currencies, each with its code string.
 */
package kz.jalsavo.android.ioka.domain.common

/**
 * Currencies amounts are kept in; code is the ISO 4217 letter code.
 */
enum class Currency(val code: String) {
    KZT("KZT"),
    USD("USD"),
    EUR("EUR"),
    RUB("RUB"),
}

// Stand-in for the xplat code lists of the Yandex Pay SDK (the SDK is not served): currencies, countries, card networks and types.
package com.yandex.xplat.yandex.pay

enum class CurrencyCodes { AED, AMD, AUD, AZN, BGN, BRL, BYN, CAD, CHF, CNY, CZK, EUR, GBP, GEL, HKD, INR, KGS, KZT, PLN, RON, RUB, SEK, TRY, UAH, USD, UZS, ZAR }

enum class CountryCodes { RU, US }

enum class CardNetworks { AMEX, DISCOVER, JCB, MAESTRO, MASTERCARD, MIR, UNIONPAY, VISA }

fun cardNetworkFromString(value: String): CardNetworks? = CardNetworks.values().firstOrNull { it.name == value }
fun cardNetworkToString(value: CardNetworks): String = value.name

enum class ClientPlatform { ANDROID }

object EventParams {
    const val IS_DEBUG = "is_debug"
    const val PAY_VERSION = "pay_version"
    const val HOST_APP = "host_app"
    const val MESSAGE = "message"
}

/** A card type with no number ranges: lookup by number finds none; every type takes 16 digits and a 3-digit code. */
class CardType(val cardNetwork: CardNetworks?, val patterns: List<CardTypePattern>, val validLengths: List<Int>, val cvvLength: Int) {
    companion object {
        val allCardTypes: List<CardType> = CardNetworks.values().map { cardTypeByNetwork(it) }
        fun cardTypeByNetwork(network: CardNetworks) = CardType(network, emptyList(), listOf(16), 3)
    }
}

class CardTypePattern(val intervalStart: String, val intervalEnd: String?)

annotation class JsName(val name: String)

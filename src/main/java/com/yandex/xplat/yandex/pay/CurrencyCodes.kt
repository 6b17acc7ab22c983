/*
 * Maps each CurrencyCodes value to its three-letter code string, which for every entry is the same
 * as the enum constant's name.
 */
package com.yandex.xplat.yandex.pay

fun currencyCodeToString(value: CurrencyCodes): String {
    // The when has no else branch, so adding a CurrencyCodes constant without a branch here stops
    // compiling and cannot silently map to a wrong string.
    return when (value) {
        CurrencyCodes.AED -> "AED"
        CurrencyCodes.AMD -> "AMD"
        CurrencyCodes.AUD -> "AUD"
        CurrencyCodes.AZN -> "AZN"
        CurrencyCodes.BGN -> "BGN"
        CurrencyCodes.BRL -> "BRL"
        CurrencyCodes.BYN -> "BYN"
        CurrencyCodes.CAD -> "CAD"
        CurrencyCodes.CHF -> "CHF"
        CurrencyCodes.CNY -> "CNY"
        CurrencyCodes.CZK -> "CZK"
        CurrencyCodes.EUR -> "EUR"
        CurrencyCodes.GBP -> "GBP"
        CurrencyCodes.GEL -> "GEL"
        CurrencyCodes.HKD -> "HKD"
        CurrencyCodes.INR -> "INR"
        CurrencyCodes.KGS -> "KGS"
        CurrencyCodes.KZT -> "KZT"
        CurrencyCodes.PLN -> "PLN"
        CurrencyCodes.RON -> "RON"
        CurrencyCodes.RUB -> "RUB"
        CurrencyCodes.SEK -> "SEK"
        CurrencyCodes.TRY -> "TRY"
        CurrencyCodes.UAH -> "UAH"
        CurrencyCodes.USD -> "USD"
        CurrencyCodes.UZS -> "UZS"
        CurrencyCodes.ZAR -> "ZAR"
    }
}

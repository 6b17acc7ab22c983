/*
 * Lists the supported currency codes and maps each one to the xplat CurrencyCodes constant with
 * the same name, used when currency values are sent into xplat code.
 */
package com.yandex.pay.core.data

import com.yandex.xplat.yandex.pay.CurrencyCodes

/**
 * Adding a constant here breaks the build until the exhaustive when in xplat gets a matching
 * branch, which keeps every currency mapped.
 */
enum class CurrencyCode {
    AED,
    AMD,
    AUD,
    AZN,
    BGN,
    BRL,
    BYN,
    CAD,
    CHF,
    CNY,
    CZK,
    EUR,
    GBP,
    GEL,
    HKD,
    INR,
    KGS,
    KZT,
    PLN,
    RON,
    RUB,
    SEK,
    TRY,
    UAH,
    USD,
    UZS,
    ZAR;

    /**
     * Each branch returns the constant with the same name, so USD becomes CurrencyCodes.USD.
     */
    internal val xplat: CurrencyCodes
        get() = when (this) {
            AED -> CurrencyCodes.AED
            AMD -> CurrencyCodes.AMD
            AUD -> CurrencyCodes.AUD
            AZN -> CurrencyCodes.AZN
            BGN -> CurrencyCodes.BGN
            BRL -> CurrencyCodes.BRL
            BYN -> CurrencyCodes.BYN
            CAD -> CurrencyCodes.CAD
            CHF -> CurrencyCodes.CHF
            CNY -> CurrencyCodes.CNY
            CZK -> CurrencyCodes.CZK
            EUR -> CurrencyCodes.EUR
            GBP -> CurrencyCodes.GBP
            GEL -> CurrencyCodes.GEL
            HKD -> CurrencyCodes.HKD
            INR -> CurrencyCodes.INR
            KGS -> CurrencyCodes.KGS
            KZT -> CurrencyCodes.KZT
            PLN -> CurrencyCodes.PLN
            RON -> CurrencyCodes.RON
            RUB -> CurrencyCodes.RUB
            SEK -> CurrencyCodes.SEK
            TRY -> CurrencyCodes.TRY
            UAH -> CurrencyCodes.UAH
            USD -> CurrencyCodes.USD
            UZS -> CurrencyCodes.UZS
            ZAR -> CurrencyCodes.ZAR
        }
}

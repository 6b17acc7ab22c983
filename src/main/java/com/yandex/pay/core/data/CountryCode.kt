/*
 * Maps country codes both ways between this enum and the xplat CountryCodes, and prints each as a
 * lowercase code.
 */
package com.yandex.pay.core.data

import com.yandex.xplat.yandex.pay.CountryCodes

enum class CountryCode {
    RU,
    US;

    /**
     * Gives the lowercase code, so RU prints as "ru", while name still returns "RU".
     */
    override fun toString(): String {
        return when (this) {
            RU -> "ru"
            US -> "us"
        }
    }

    internal val xplat: CountryCodes
        get() = when (this) {
            RU -> CountryCodes.RU
            US -> CountryCodes.US
        }

    companion object {
        fun from(xplat: CountryCodes): CountryCode {
            return when (xplat) {
                CountryCodes.RU -> RU
                CountryCodes.US -> US
            }
        }
    }
}

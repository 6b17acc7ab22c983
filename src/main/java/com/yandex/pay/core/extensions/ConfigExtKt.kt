/*
 * Picks between a Russian and an English value according to the configured locale, calling only
 * the chosen lambda.
 */
package com.yandex.pay.core.extensions

import android.content.Context
import com.yandex.pay.core.YandexPayLocale
import com.yandex.pay.core.utils.LanguageCode
import com.yandex.pay.core.utils.getCurrentLocale

internal inline fun <T> Context.getByConfigLocale(
    locale: YandexPayLocale,
    ru: () -> T,
    en: () -> T
): T =
    when (locale) {
        // SYSTEM follows the device locale, and any language other than Russian falls back to en.
        YandexPayLocale.SYSTEM -> {
            if (getCurrentLocale().language == LanguageCode.RU.code) {
                ru.invoke()
            } else {
                en.invoke()
            }
        }
        YandexPayLocale.RU -> ru.invoke()
        YandexPayLocale.EN -> en.invoke()
    }

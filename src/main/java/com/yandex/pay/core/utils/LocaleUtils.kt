/*
 * Resolves locale data: the context's first configured locale, and a language code for a chosen
 * locale setting.
 */
package com.yandex.pay.core.utils

import android.content.Context
import com.yandex.pay.core.YandexPayLocale
import java.util.Locale

internal val Context.currentLocale: Locale
    get() {
        return resources.configuration.locales[0]
    }

internal fun YandexPayLocale.getCode(): LanguageCode {
    return when(this) {
        YandexPayLocale.SYSTEM -> {
            getLanguageCode()
        }
        YandexPayLocale.RU -> {
            LanguageCode.RU
        }
        YandexPayLocale.EN -> {
            LanguageCode.EN
        }
    }
}

/**
 * Only an English device default gives EN. Any other language, such as "de", falls back to RU.
 */
private fun getLanguageCode(): LanguageCode {
    val languageCode = Locale.getDefault().language
    return if (languageCode == LanguageCode.EN.code) {
        LanguageCode.EN
    } else {
        LanguageCode.RU
    }
}

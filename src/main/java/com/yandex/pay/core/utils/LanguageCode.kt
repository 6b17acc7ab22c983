/*
 * Supported languages, each paired with its two-letter language code.
 */
package com.yandex.pay.core.utils

internal enum class LanguageCode(val code: String) {
    RU(code = "ru"),
    EN(code = "en"),
}

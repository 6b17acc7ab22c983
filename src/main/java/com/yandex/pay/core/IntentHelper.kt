/*
 * Packs a YandexPayResult into a result Intent under a private extra key and reads it back,
 * turning a null intent or missing extra into an internal failure.
 */
package com.yandex.pay.core

import android.content.Intent

public const val PAY_RESULT_CODE = 1
private const val RESULT_KEY = "result_key"

public fun buildIntentWith(yandexPayResult: YandexPayResult): Intent =
    Intent().apply {
        putExtra(RESULT_KEY, yandexPayResult)
    }

public fun parseResultFrom(result: Intent?): YandexPayResult {
    return result?.getParcelableExtra<YandexPayResult>(RESULT_KEY) ?: YandexPayResult.Failure.Internal("invalid intent parsing")
}

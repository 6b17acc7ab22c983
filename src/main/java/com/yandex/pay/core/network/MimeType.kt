/*
 * Wraps MIME strings; asMediaType yields an OkHttp MediaType, or null if it can't be parsed.
 */
package com.yandex.pay.core.network

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

internal enum class MimeType(val value: String) {
    APPLICATION_JSON("application/json");

    fun asMediaType(): MediaType? = value.toMediaTypeOrNull()
}

package com.yandex.xplat.common

import java.net.URI

object Uris {
    // Returns null when the value is not a valid URI
    fun fromString(value: String): Uri? {
        return try {
            val parsedAndValidUri = URI(value).toString()
            DefaultUri(android.net.Uri.parse(parsedAndValidUri))
        } catch (e: Throwable) {
            null
        }
    }
}

package com.renbero.msdk.core.network.features

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

/**
 * [ContentTypeMatcher] that matches JSON content type and variations of this content type.
 */
class JsonContentTypeMatcher : ContentTypeMatcher {
    override fun contains(contentType: ContentType): Boolean {
        return ContentType.Application.Json.match(contentType) ||
                contentType.withoutParameters().toString().let {
                    it.startsWith("application/") && it.endsWith("+json")
                }
    }
}

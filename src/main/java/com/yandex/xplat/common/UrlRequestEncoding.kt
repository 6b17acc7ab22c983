/*
 * Request encoding whose kind is URL; subclasses may extend it.
 */
package com.yandex.xplat.common

open class UrlRequestEncoding : RequestEncoding {
    override val kind = RequestEncodingKind.URL
}

/*
 * Declares a request encoding whose kind is always JSON.
 */
package com.yandex.xplat.common

class JsonRequestEncoding : RequestEncoding {
    override val kind: RequestEncodingKind = RequestEncodingKind.JSON
}

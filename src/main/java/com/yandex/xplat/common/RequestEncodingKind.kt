/*
 * The two parameter encodings that encodeRequest uses to choose an encoder.
 */
package com.yandex.xplat.common

enum class RequestEncodingKind {
    URL,
    JSON
}

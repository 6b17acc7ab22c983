/*
 * Lists the four failure kinds, one for each TransportError factory.
 */
package com.yandex.xplat.yandex.pay

enum class TransportErrorCodes {
    noPayload,
    jsonSerializationError,
    dataFormatError,
    badStatusCode
}

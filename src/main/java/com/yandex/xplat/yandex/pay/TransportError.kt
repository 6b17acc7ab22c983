/*
 * Error type for transport failures that tags each message with a TransportErrorCodes value. The
 * constructor is private, so instances come only from the four factories, and each factory fixes
 * one code.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

/**
 * The code is public so handlers can branch on the kind of failure without parsing the message.
 */
open class TransportError private constructor(val code: TransportErrorCodes, message: String) : YSError(message) {

    companion object {
        @JvmStatic
        fun payloadError(message: String): TransportError {
            return TransportError(TransportErrorCodes.noPayload, message)
        }

        @JvmStatic
        fun serializationError(message: String): TransportError {
            return TransportError(TransportErrorCodes.jsonSerializationError, message)
        }

        @JvmStatic
        fun dataFormatError(message: String): TransportError {
            return TransportError(TransportErrorCodes.dataFormatError, message)
        }

        @JvmStatic
        fun badStatusCode(message: String): TransportError {
            return TransportError(TransportErrorCodes.badStatusCode, message)
        }
    }
}

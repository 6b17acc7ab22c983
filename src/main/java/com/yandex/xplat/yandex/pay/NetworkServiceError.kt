/*
 * Network-layer errors that hold a kind, a trigger, an optional status code and a message, and
 * convert to external errors through the parent class. The companion factories cover the failure
 * stages of a request: transport, bad status, empty body, JSON deserialization and parsing. All of
 * them use the network kind and the internal_sdk trigger, and only badStatusCode sets a status
 * code.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.YSError
import com.yandex.xplat.common.jsonItemGetDebugDescription

open class NetworkServiceError(kind: ExternalErrorKind,
                               trigger: ExternalErrorTrigger,
                               statusCode: Int?,
                               message: String)
    : ExternalConvertibleError(kind, trigger, statusCode, null, message)
{
    /**
     * Reuses kind, code and message and changes only the trigger, so a caller can reattribute a
     * failure without losing its status code.
     */
    fun errorWithTrigger(trigger: ExternalErrorTrigger) = NetworkServiceError(kind, trigger, code, message)

    companion object {
        @JvmStatic
        fun transportFailure(error: YSError) =
            NetworkServiceError(ExternalErrorKind.network, ExternalErrorTrigger.internal_sdk, null,
                    message = "Transport failure: ${error.message}")

        @JvmStatic
        fun badStatusCode(statusCode: Int, message: String) =
            NetworkServiceError(ExternalErrorKind.network, ExternalErrorTrigger.internal_sdk,
                    statusCode = statusCode,
                    message = "Bad status code: $statusCode: $message")

        @JvmStatic
        fun noResponseBody() =
            NetworkServiceError(ExternalErrorKind.network, ExternalErrorTrigger.internal_sdk, null,
                    message = "No payload in network response")

        @JvmStatic
        fun unableToDeserialize(error: YSError) =
            NetworkServiceError(ExternalErrorKind.network, ExternalErrorTrigger.internal_sdk, null,
                    message = "Unable to deserialize JSON object: ${error.message}")

        @JvmStatic
        fun unableToParse(item: JSONItem, error: YSError) =
            NetworkServiceError(ExternalErrorKind.network, ExternalErrorTrigger.internal_sdk, null,
                    message = "Unable to parse JSON object: ${jsonItemGetDebugDescription(item)}, error: ${error.message}")
    }
}

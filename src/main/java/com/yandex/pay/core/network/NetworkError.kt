/*
 * Failure types passed to Network failure callbacks; each message includes the request id.
 */
package com.yandex.pay.core.network

internal sealed class NetworkError(message: String) : Throwable(message) {

    /**
     * A null message shows up as the text null in the result.
     */
    class ServerError(
        requestId: String,
        message: String?
    ) : NetworkError("Error communicating with the server for requestId: $requestId. Error message: $message")

    class NoData(requestId: String) : NetworkError("Empty response body for requestId: $requestId")

    class BadCode(
        requestId: String,
        code: Int
    ) : NetworkError("Server responded with code $code for requestId: $requestId")
}

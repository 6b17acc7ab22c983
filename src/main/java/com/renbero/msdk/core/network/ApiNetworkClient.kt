/*
 * Sends POST requests through a Ktor HttpClient, either as a JSON body or as form fields, and
 * turns each outcome into a Response: the decoded body on success, or an error chosen from the
 * HTTP status, a parsing or timeout failure, or the current connectivity state. apiPost and
 * apiSubmitForm are the entry points. Each passes its try/catch block to doRequestWithRetry, which
 * can re-run that block after a delay while the failure counts as network-unavailable.
 * Connectivity is read only when a generic failure is caught, so the same exception maps
 * differently depending on whether the device is disconnected at that moment.
 */
package com.renbero.msdk.core.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.NetworkException
import com.renbero.msdk.core.base.exceptions.NetworkIsNotAvailableException
import com.renbero.msdk.core.base.exceptions.NetworkTimeoutException
import com.renbero.msdk.core.base.exceptions.ServerApiException
import com.renbero.msdk.core.base.exceptions.ServerContentParsingException
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.utils.Duration
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.contentType
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException

internal class ApiNetworkClient(
    val httpClient: HttpClient,
    internal val apiHost: String,
    private val connectivityStatus: ConnectivityStatus
) {
    /**
     * Reads the current value of the network state each time it is accessed, not a value cached
     * when the client was built.
     */
    val connectivityStatusState: ConnectivityStatusState
        get() = connectivityStatus.networkState.value

    /**
     * Reified T lets body() pick the deserializer for the caller's type, which is why this method
     * must be inline.
     */
    private suspend inline fun <reified T> submitForm(
        path: String,
        params: Map<String, String> = emptyMap()
    ): T {
        // Each map entry becomes one form field; an empty map sends an empty form.
        val parameters = Parameters.build {
            params.forEach { (key, value) -> append(key, value) }
        }
        return httpClient.post {
            url(ApiNetworkClientSubmitFormClosure2x1(this@ApiNetworkClient, path))
            setBody(FormDataContent(parameters))
        }.body()
    }

    private suspend inline fun <reified T> post(
        path: String,
        content: Any?,
        headers: Map<String, String> = emptyMap()
    ): T =
        httpClient.post {
            // Marks the body as JSON so the client's content negotiation, if installed, serializes
            // content; without a matching serializer setBody would fail for non-text objects.
            contentType(ContentType.Application.Json)
            headers(ApiNetworkClientPostClosure2x1(headers))
            url(ApiNetworkClientPostClosure2x2(this@ApiNetworkClient, path))
            setBody(content)
        }.body()

    /**
     * The try/catch block is inlined into the retry loop, so every retry repeats both the request
     * and the error mapping.
     */
    internal suspend inline fun <reified T> apiPost(
        path: String,
        content: Any?,
        headers: Map<String, String> = emptyMap(),
        networkUnavailableWaitTimeout: Duration? = Duration.seconds(5),
        networkUnavailableWaitAttemptsCount: Int = 6
    ): Response<T> =
        doRequestWithRetry(
            networkUnavailableWaitTimeout = networkUnavailableWaitTimeout,
            networkUnavailableWaitAttemptsCount = networkUnavailableWaitAttemptsCount
        ) {
            try {
                Response.Success(
                    post<T>(path, content, headers)
                )
            } catch (e: ResponseException) {
                // ResponseException carries the received response, so the status and the request's
                // encoded path are taken from it. 401 and 403 both become
                // ServerUnauthorizedException; any status not listed reads the body text into
                // ServerApiException.
                when (e.response.status) {
                    HttpStatusCode.Unauthorized -> networkError(ServerUnauthorizedException(e.response.request.url.encodedPath))

                    HttpStatusCode.Forbidden -> networkError(ServerUnauthorizedException(e.response.request.url.encodedPath))

                    HttpStatusCode.NotFound -> {
                        networkError(ServerMethodNotFoundException(e.response.request.url.encodedPath))
                    }

                    else -> networkError(ServerApiException(e.response.bodyAsText(), e))
                }
            } catch (e: SerializationException) {
                // Caught before the generic Exception branch; if the order were reversed, a body
                // that failed to decode would be reported as a plain network failure.
                networkError(ServerContentParsingException(method = path, cause = e))
            } catch (e: HttpRequestTimeoutException) {
                // Also placed ahead of Exception so that timeouts keep their own type and the
                // request path.
                networkError(NetworkTimeoutException(method = path, cause = e))
            } catch (e: Exception) {
                // Any other failure while DISCONNECTED becomes NetworkIsNotAvailableException and
                // drops e; otherwise e is wrapped as the cause of NetworkException.
                val networkException =
                    if (connectivityStatusState == ConnectivityStatusState.DISCONNECTED) {
                        NetworkIsNotAvailableException()
                    } else {
                        NetworkException(e)
                    }
                networkError(networkException)
            }
        }


    /**
     * Same status and exception mapping as apiPost, but params are sent as form data and no extra
     * headers are set.
     */
    internal suspend inline fun <reified T> apiSubmitForm(
        path: String,
        params: Map<String, String> = emptyMap(),
        networkUnavailableWaitTimeout: Duration? = Duration.seconds(5),
        networkUnavailableWaitAttemptsCount: Int = 6
    ): Response<T> =
        doRequestWithRetry(
            networkUnavailableWaitTimeout = networkUnavailableWaitTimeout,
            networkUnavailableWaitAttemptsCount = networkUnavailableWaitAttemptsCount
        ) {
            try {
                Response.Success(
                    submitForm<T>(path, params)
                )
            } catch (e: ResponseException) {
                when (e.response.status) {
                    HttpStatusCode.Unauthorized -> networkError(ServerUnauthorizedException(e.response.request.url.encodedPath))

                    HttpStatusCode.Forbidden -> networkError(ServerUnauthorizedException(e.response.request.url.encodedPath))

                    HttpStatusCode.NotFound -> {
                        networkError(ServerMethodNotFoundException(e.response.request.url.encodedPath))
                    }

                    else -> networkError(ServerApiException(e.response.bodyAsText(), e))
                }
            } catch (e: SerializationException) {
                networkError(ServerContentParsingException(method = path, cause = e))
            } catch (e: HttpRequestTimeoutException) {
                networkError(NetworkTimeoutException(method = path, cause = e))
            } catch (e: Exception) {
                val networkException =
                    if (connectivityStatusState == ConnectivityStatusState.DISCONNECTED) {
                        NetworkIsNotAvailableException()
                    } else {
                        NetworkException(e)
                    }
                networkError(networkException)
            }
        }

    /**
     * request is a plain function type, but because this method is inline the lambda body is
     * inlined into a suspend caller and may call suspend functions such as post. A null timeout
     * disables waiting, so the first result is returned as is.
     */
    internal suspend inline fun <T> doRequestWithRetry(
        networkUnavailableWaitTimeout: Duration?,
        networkUnavailableWaitAttemptsCount: Int,
        request: () -> Response<T>
    ): Response<T> {
        var retriesCount = 0
        var response = request()
        if (networkUnavailableWaitTimeout != null && response is Response.Error.Network) {
            // wait for network connectivity unless it is actually established
            while (response is Response.Error.Network && response.exception.isNetworkUnavailableException()) {
                // With the default of 6, retries run while retriesCount is 0 through 6. That gives
                // 7 retries after the first call, 8 requests in all, and up to 7 delays before the
                // last result is returned.
                if (retriesCount > networkUnavailableWaitAttemptsCount) break

                // The wait is a suspension, not a blocked thread, and it ends early with
                // cancellation if the calling coroutine is cancelled.
                delay(networkUnavailableWaitTimeout.millis)
                response = request()
                retriesCount++
            }
        }
        return response
    }
}

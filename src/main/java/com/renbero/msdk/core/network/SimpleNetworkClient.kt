/*
 * Sends form-encoded POST requests through a Ktor HttpClient and turns each outcome into a
 * Response, with failures classified by the connectivity state read from ConnectivityStatus.
 * submit does one request, submitForm wraps it in a wait-and-retry loop, and doRequestWithRetry
 * applies the same loop to any request lambda.
 */
package com.renbero.msdk.core.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.NetworkException
import com.renbero.msdk.core.base.exceptions.NetworkIsNotAvailableException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.utils.Duration
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import kotlinx.coroutines.delay

class SimpleNetworkClient constructor(
    private val httpClient: HttpClient,
    private val connectivityStatus: ConnectivityStatus
) {

    /**
     * Returns the current value of networkState at call time, not a stream of updates.
     */
    fun getConnectivityStatusState(): ConnectivityStatusState =
        connectivityStatus.networkState.value

    /**
     * Any exception from building, sending or reading the body is caught and turned into an error
     * Response instead of being thrown.
     */
    private suspend fun submit(
        url: String,
        params: Map<String, String> = mapOf()
    ): Response<String> = try {
        val parameters = Parameters.build {
            params.forEach { (k, v) ->
                append(k, v)
            }
        }

         val response = httpClient.post(url) {
             setBody(
                 FormDataContent(parameters)
             )
         }.body<String>()
         Response.Success(response)
    } catch (e: Exception) {
        // The state is read after the failure. DISCONNECTED at that moment gives
        // NetworkIsNotAvailableException; any other state wraps the original exception.
        when (getConnectivityStatusState()) {
            ConnectivityStatusState.DISCONNECTED -> networkError(NetworkIsNotAvailableException())
            else -> networkError(NetworkException(e))
        }
    }

    internal suspend fun submitForm(
        url: String,
        params: Map<String, String> = mapOf(),
        networkUnavailableWaitTimeout: Duration? = Duration.seconds(5),
        networkUnavailableWaitAttemptsCount: Int = 6
    ): Response<String> {
        var response = submit(url, params)
        if (networkUnavailableWaitTimeout != null && response is Response.Error) {
            // The post-increment compares the old value, so with the default count of 6 the checks
            // run for 0 through 6. That allows up to 7 retries, or 35 seconds of waiting at 5
            // seconds each.
            var retryNum = 0
            // Retry after a pause while the failure is caused by a missing network
            while (response is Response.Error
                && response.exception.isNetworkUnavailableException()
                && retryNum++ <= networkUnavailableWaitAttemptsCount
            ) {
                delay(networkUnavailableWaitTimeout.millis)
                response = submit(url, params)
            }
        }
        return response
    }

    /**
     * Because the function is inline, the request lambda is inlined into a suspend caller and may
     * itself call suspend functions. A null timeout disables retrying.
     */
    internal suspend inline fun <T> doRequestWithRetry(
        networkUnavailableWaitTimeout: Duration?,
        networkUnavailableWaitAttemptsCount: Int,
        request: () -> Response<T>
    ): Response<T> {
        var response = request()
        if (networkUnavailableWaitTimeout != null && response is Response.Error) {
            var retryNum = 0
            // Retry after a pause while the failure is caused by a missing network
            while (response is Response.Error
                && response.exception.isNetworkUnavailableException()
                && retryNum++ <= networkUnavailableWaitAttemptsCount
            ) {
                delay(networkUnavailableWaitTimeout.millis)
                response = request()
            }
        }
        return response
    }

}

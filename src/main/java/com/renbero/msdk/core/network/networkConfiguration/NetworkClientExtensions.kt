/*
 * Runs a network call and turns its outcome into a Response: a returned value becomes
 * Response.Success, and a thrown exception is mapped to a project exception handed to
 * networkError. The function is inline and suspend, so the request lambda may itself call
 * suspending Ktor functions.
 */
package com.renbero.msdk.core.network.networkConfiguration

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.NetworkException
import com.renbero.msdk.core.base.exceptions.NetworkIsNotAvailableException
import com.renbero.msdk.core.base.exceptions.NetworkTimeoutException
import com.renbero.msdk.core.base.exceptions.ServerApiException
import com.renbero.msdk.core.base.exceptions.ServerContentParsingException
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.SerializationException

internal suspend inline fun <T> ApiNetworkClient.getResponse(
    path: String,
    request: () -> T,
): Response<T> {
    return try {
        Response.Success(request.invoke())
    } catch (e: ResponseException) {
        when (e.response.status) {
            // Both 401 and 403 yield ServerUnauthorizedException with the encoded path of the
            // request actually sent, not the path argument.
            HttpStatusCode.Unauthorized -> e.response.request.url.encodedPath.let { realUrl ->
                networkError(ServerUnauthorizedException(realUrl))
            }
            HttpStatusCode.Forbidden -> e.response.request.url.encodedPath.let { realUrl ->
                networkError(ServerUnauthorizedException(realUrl))
            }
            HttpStatusCode.NotFound -> e.response.request.url.encodedPath.let { realUrl ->
                networkError(ServerMethodNotFoundException(realUrl))
            }
            else -> e.response.bodyAsText().let {
                networkError(ServerApiException(it, e))
            }
        }
    } catch (e: SerializationException) {
        networkError(ServerContentParsingException(path, e))
    } catch (e: HttpRequestTimeoutException) {
        networkError(NetworkTimeoutException(path, e))
    } catch (e: Exception) {
        // Any remaining failure counts as no network only when the client's state is DISCONNECTED;
        // in any other state it becomes NetworkException.
        when (connectivityStatusState) {
            ConnectivityStatusState.DISCONNECTED -> networkError(NetworkIsNotAvailableException())
            else -> networkError(NetworkException(e))
        }
    }
}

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
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.SerializationException

internal suspend inline fun <T> ApiNetworkClient.getResponse(
    path: String,
    request: () -> T,
): Response<T> {
    // Every failure is mapped to a networkError() value instead of being rethrown. The catch order
    // matters, because the final Exception branch would otherwise absorb the more specific cases.
    return try {
        Response.Success(request.invoke())
    } catch (e: ResponseException) {
        when (e.response.status) {
            // 401 and 403 both map to ServerUnauthorizedException with the path the request
            // actually hit, which can differ from the path argument.
            HttpStatusCode.Unauthorized -> e.response.request.url.encodedPath.let { realUrl ->
                ServerUnauthorizedException(realUrl).networkError()
            }
            HttpStatusCode.Forbidden -> e.response.request.url.encodedPath.let { realUrl ->
                ServerUnauthorizedException(realUrl).networkError()
            }
            HttpStatusCode.NotFound -> e.response.request.url.encodedPath.let { realUrl ->
                ServerMethodNotFoundException(realUrl).networkError()
            }
            else -> e.response.bodyAsText().let {
                ServerApiException(it, e).networkError()
            }
        }
    } catch (e: SerializationException) {
        ServerContentParsingException(path, e).networkError()
    } catch (e: HttpRequestTimeoutException) {
        NetworkTimeoutException(path, e).networkError()
    } catch (e: Exception) {
        // For other failures the connectivity state decides the error type. When it is
        // DISCONNECTED the caught exception is dropped and only a not-available error is returned.
        when (connectivityStatusState) {
            ConnectivityStatusState.DISCONNECTED -> NetworkIsNotAvailableException().networkError()
            else -> NetworkException(e).networkError()
        }
    }
}

/*
 * Runs one Request over an HTTPS connection that is wrapped for Firebase performance monitoring.
 * It applies headers and client settings, writes the body for POST, and then reads the status, the
 * headers, the body and the error body, each body capped at client.maxResponseSize. Failures are
 * returned inside the Response instead of being thrown.
 */
package com.yandex.metrica.network.impl

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.yandex.metrica.network.Call
import com.yandex.metrica.network.NetworkClient
import com.yandex.metrica.network.Request
import com.yandex.metrica.network.Response
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection

class HttpsCall(
    private val client: NetworkClient,
    private val request: Request,
    private val urlProvider: UrlProvider,
) : Call {
    override fun execute(): Response {
        // A failure while resolving the URL or opening the connection returns a Response that
        // carries only that error.
        val connection = runCatching {
            (FirebasePerfUrlConnection.instrument(urlProvider.getUrl(request.url).openConnection()) as URLConnection)
        }.getOrElse {
            return Response(
                requestError = it,
            )
        }
        // A non-HTTPS URL, such as plain http, yields a connection of another type, and the call
        // is rejected here.
        val httpsConnection = connection as? HttpsURLConnection ?: return Response(
            requestError = IllegalArgumentException(
                "Connection created for ${request.url} does not represent https connection",
            )
        )

        // These defaults describe a failed call, and any value read before an exception is kept in
        // the result.
        var success = false
        var responseCode = 0
        var responseHeaders: Map<String, List<String>>? = null
        var responseBody: ByteArray? = ByteArray(0)
        var errorResponseBody: ByteArray? = ByteArray(0)
        var exception: Throwable? = null

        try {
            // Headers and the method must be set before the body is written or the status is read,
            // because the connection refuses changes once it is connected.
            configureConnection(httpsConnection)

            if (request.method == "POST") {
                // doOutput must be true before outputStream is requested.
                httpsConnection.doOutput = true
                httpsConnection.outputStream?.use {
                    it.write(request.body)
                    it.flush()
                }
            }
            responseCode = httpsConnection.responseCode
            responseHeaders = httpsConnection.headerFields
            responseBody = StreamReader.read(
                maxBodySize = client.maxResponseSize,
                streamSupplier = InputStreamSupplier(httpsConnection)
            )
            errorResponseBody = StreamReader.read(
                maxBodySize = client.maxResponseSize,
                streamSupplier = ErrorStreamSupplier(httpsConnection)
            )
            // This flag is set only when no exception was thrown, whatever the status, so a 500
            // response still has success true.
            success = true
        } catch (t: Throwable) {
            exception = t
        }

        // Any error from disconnect is dropped so that it cannot replace the result already
        // collected.
        runCatching { httpsConnection.disconnect() }

        return Response(
            success = success,
            responseCode = responseCode,
            responseBody = responseBody,
            errorResponseBody = errorResponseBody,
            responseHeaders = responseHeaders,
            requestError = exception,
        )
    }

    private fun configureConnection(httpsConnection: HttpsURLConnection) {
        request.headers.forEach { header ->
            httpsConnection.addRequestProperty(header.key, header.value)
        }

        // Each client setting is applied only when it is non-null, and otherwise the connection
        // keeps its own default.
        client.readTimeout?.let(httpsConnection::setReadTimeout)
        client.connectTimeout?.let(httpsConnection::setConnectTimeout)
        client.useCaches?.let(httpsConnection::setUseCaches)
        client.instanceFollowRedirects?.let(httpsConnection::setInstanceFollowRedirects)

        httpsConnection.requestMethod = request.method
        client.sslSocketFactory?.let(httpsConnection::setSSLSocketFactory)
    }
}

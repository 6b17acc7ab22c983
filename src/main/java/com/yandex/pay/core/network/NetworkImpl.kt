/*
 * Runs YPayRequests over OkHttp. Each request's own encoding, using the shared serializer,
 * produces a body and query parameters. The URL is the environment's base URL plus the request
 * path and those parameters, and the call is then enqueued. The callback maps I/O failures,
 * non-2xx codes and missing bodies to NetworkError types, and otherwise passes the status code and
 * body text to onSuccess.
 */
package com.yandex.pay.core.network

import com.yandex.pay.core.YandexPayEnvironment
import com.yandex.pay.core.network.requests.YPayRequest
import com.yandex.pay.core.network.serializers.Serializer
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal class NetworkImpl(
    private val apiEnvironment: YandexPayEnvironment,
    private val okHttpClient: OkHttpClient,
    private val serializer: Serializer,
) : Network {

    override fun executeRequest(
        request: YPayRequest,
        onSuccess: (NetworkResponse) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // enqueue runs the call on an OkHttp dispatcher thread, so both callbacks fire there, not
        // on the caller's thread.
        okHttpClient.newCall(request.toOkHttpRequest())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    onFailure(NetworkError.ServerError(request.requestId, e.message))
                }

                override fun onResponse(call: Call, response: Response) {
                    // isSuccessful holds only for codes 200 to 299; for example, a 404 is closed
                    // and reported as BadCode with code 404.
                    if (!response.isSuccessful) {
                        response.close()
                        onFailure(NetworkError.BadCode(request.requestId, response.code))
                        return
                    }

                    val body = response.body

                    if (body == null) {
                        onFailure(NetworkError.NoData(request.requestId))
                        return
                    }

                    // string() reads the whole body into memory and then closes it.
                    onSuccess(NetworkResponse(response.code, body.string()))
                }
            })
    }

    //region Private

    private fun YPayRequest.toOkHttpRequest(): Request {
        // encoded.body is nullable; a null body adds no Content-Type header and is passed to
        // method unchanged.
        val encoded = requestEncoding.encodeRequest(params(), serializer)

        val headers = createHeaders(encoded.body, additionalHeaders())
        val parameters = encoded.parameters

        // toHttpUrl throws IllegalArgumentException unless baseUrl is a valid http or https URL.
        // requestPath is added pre-encoded, so each slash in it starts a new segment.
        val url = apiEnvironment.baseUrl.toHttpUrl()
            .newBuilder()
            .addEncodedPathSegments(requestPath)
            .addQueryParameters(parameters)
            .build()

        return Request.Builder()
            .url(url)
            .headers(headers)
            .method(method.value, encoded.body)
            .build()
    }

    private fun createHeaders(
        requestBody: RequestBody?,
        additionalHeaders: Map<String, String>
    ): Headers {
        val headersBuilder = Headers.Builder()
            .add(CONNECTION_HEADER, CONNECTION_VALUE)
            .addAll(additionalHeaders)

        if (requestBody != null) {
            headersBuilder.add(CONTENT_TYPE_HEADER, "${requestBody.contentType()}")
        }

        return headersBuilder.build()
    }

    private fun HttpUrl.Builder.addQueryParameters(
        parameters: Map<String, String>,
    ): HttpUrl.Builder {
        for ((key, value) in parameters) {
            // addQueryParameter percent-encodes each key and value, unlike the path segments added
            // above.
            addQueryParameter(key, value)
        }

        return this
    }

    private fun Headers.Builder.addAll(headers: Map<String, String>): Headers.Builder {
        for (key in headers.keys) {
            // add throws IllegalArgumentException for characters HTTP headers disallow, and it
            // appends, so a key equal to Connection yields a second Connection entry.
            add(key, headers[key]!!)
        }

        return this
    }

    //endregion

    private companion object {

        @Deprecated("Use YandexPayNetworkInterceptor instead")
        const val CONTENT_TYPE_HEADER = "Content-Type"

        @Deprecated("Use YandexPayNetworkInterceptor instead")
        const val CONNECTION_HEADER = "Connection"

        @Deprecated("Use YandexPayNetworkInterceptor instead")
        const val CONNECTION_VALUE = "keep-alive"
    }
}

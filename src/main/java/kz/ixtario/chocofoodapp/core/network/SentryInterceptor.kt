/*
 * Reports failed HTTP calls through ErrorEventsHelper and passes every response on to the caller.
 * Each response body is read fully into a string, and a response that is not successful is
 * reported with its status, method, host and body. The response is then rebuilt with a new body
 * made from that string, because the original stream can be read only once. Exceptions from the
 * chain are reported and then rethrown.
 */
package kz.ixtario.chocofoodapp.core.network

import javax.inject.Inject
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * this interceptor intercept all requests and responses
 * to track error events and with them in Sentry
 */
class SentryInterceptor @Inject constructor(
    private val errorEventsHelper: ErrorEventsHelper
) : Interceptor {

    companion object {
        const val FULL_URL = "fullUrl"
        const val BODY_URL = "bodyUrl"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            val response = chain.proceed(request)
            // string() consumes and closes the body, so the rebuilt body below must replace it;
            // the whole body is held in memory.
            val body = response.body?.string()
            if (!response.isSuccessful) {
                // For example, a failed POST gives "500 POST" followed by the request host.
                var message = response.run {
                    "$code ${request.method} ${request.url.host}"
                }
                message += "\n\nResponse Body: $body"
                errorEventsHelper.captureError(
                    message = message,
                    extraData = hashMapOf(FULL_URL to request.url.toString()),
                    tagData = hashMapOf(BODY_URL to request.url.host)
                )
            }
            // When the response had no body, body stays null and the rebuilt response has none
            // either; the original content type is kept.
            val responseBody = response.newBuilder()
                .body(body = body?.toResponseBody(response.body?.contentType()))
                .build()
            return responseBody
        } catch (exception: Exception) {
            sendSentryExceptionEvent(exception, request)
            // On an exception the event is reported and the exception propagates to the caller.
            throw exception
        }
    }

    /**
     * A null exception reports nothing. Otherwise the full URL goes into extra data and the host
     * into a tag, as for HTTP errors.
     */
    private fun sendSentryExceptionEvent(exception: Exception? = null, request: Request) {
        exception?.let {
            errorEventsHelper.captureError(
                message = exception.toString(),
                extraData = hashMapOf(FULL_URL to request.url.toString()),
                tagData = hashMapOf(BODY_URL to request.url.host)
            )
        }
    }
}

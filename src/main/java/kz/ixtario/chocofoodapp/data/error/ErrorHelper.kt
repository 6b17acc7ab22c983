/*
 * Turns a thrown error into a message string from AppController.errors. Connection failures map to
 * connectionError. An HTTP NetworkException maps to pageNotFoundError for 404 or 502, and any
 * other status code is handed to NetworkErrorHandlers.processNetworkError along with params. Any
 * other throwable yields "".
 */
package kz.ixtario.chocofoodapp.data.error

import android.content.Context
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.core.network.NetworkErrorHandlers

import org.json.JSONException

class ErrorHelper @Inject constructor(
) {

    @Throws(JSONException::class, IOException::class)
    fun <T> processError(e: Throwable, params: T?=null): String {
        try {
            when {
                e is SocketTimeoutException || e is UnknownHostException || e is ConnectException -> { return AppController.errors.connectionError
                }
                e is NetworkException -> {
                    val code=e.response.code()
                    // For a 500 response the error goes to NetworkErrorHandlers, while a 404 or
                    // 502 response skips body parsing entirely.
                    if(code!=404 && code!=502){
                        return NetworkErrorHandlers.processNetworkError(e, params)
                    }
                    else{
                        return AppController.errors.pageNotFoundError
                    }
                }
                else -> return ""
            }
        } catch (ex: JSONException) {
            // Only a JSONException thrown while handling the error is caught here; any other
            // exception reaches the caller.
            return AppController.errors.responseError
        }
    }

    /**
     * The presenters' form, which also passed the view's context; the messages come from
     * AppController.errors.
     */
    fun <T> processError(e: Throwable, context: Context?, params: T?): String = processError(e, params)
}

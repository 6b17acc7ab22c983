/*
 * Runs a suspending API call and turns its outcome into a Result, mapping failures to app-specific
 * exceptions. apiCall wraps the value in Success, or passes any Throwable to handleException.
 * handleException chooses a Failed by exception type and, for Retrofit HTTP errors, by status
 * code. parse and parseBlockUser read the error body to build either a message or a blocked-user
 * failure.
 */
package kz.ixtario.chocofoodapp.core.network

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import kz.ixtario.chocofoodapp.core.util.BlockedUserException
import kz.ixtario.chocofoodapp.core.util.ChocoConnectionException
import kz.ixtario.chocofoodapp.core.util.ChocoJSONException
import kz.ixtario.chocofoodapp.core.util.ChocoServerException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.BlockUserResponse
import kz.ixtario.chocofoodapp.domain.models.ErrorDetail

import retrofit2.HttpException
import retrofit2.Response

interface CoroutineCaller {

    /**
     * The dispatcher parameter is not used; the call runs in the caller's context. Any Throwable,
     * including cancellation, becomes a Result. [params] (an order's OrderingItem) is handed on to
     * the error mapping.
     */
    suspend fun <T> apiCall(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        params: Any? = null,
        apiCall: suspend () -> T
    ): Result<T> {
        return try {
            Success(apiCall())
        } catch (e: Throwable) {
            handleException(e, params)
        }
    }

    /**
     * Network-level failures become ChocoConnectionException and Gson failures become
     * ChocoJSONException; any unmatched Throwable is wrapped unchanged.
     */
    private fun <T> handleException(e: Throwable, params: Any?): Result<T> {
        return when (e) {
            is ConnectException, is UnknownHostException, is SocketTimeoutException -> Failed(
                ChocoConnectionException()
            ) as Result<T>
            is JsonIOException, is JsonParseException, is JsonSyntaxException -> Failed(
                ChocoJSONException()
            ) as Result<T>
            is HttpException -> {
                when(e.code()) {
                    // A 403 is first parsed as a block response; when that returns null, the
                    // generic parse is used.
                    403 -> (parseBlockUser(e.response()) ?: parse(e, params)) as Result<T>
                    // 404 and 502 ignore the body and report a generic server error.
                    404, 502 -> Failed(ChocoServerException()) as Result<T>
                    else -> parse(e, params) as Result<T>
                }
            }
            else -> Failed(e) as Result<T>
        }
    }

    /**
     * The message comes from NetworkErrorHandlers.processNetworkError, and the raw error body is
     * passed as Failed's second argument. Any exception thrown while building these becomes a
     * ChocoJSONException.
     */
    fun parse(e: HttpException, params: Any? = null): Failed {
        return try {
            Failed(
                Exception(NetworkErrorHandlers.processNetworkError(e, params)),
                e.response()?.errorBodyString
            )
        } catch (e: Exception) {
            Failed(ChocoJSONException())
        }
    }

    /**
     * Returns null whenever parsing throws, so the caller can fall back. A null body, for example,
     * parses to null and then fails on reading detail.
     */
    fun parseBlockUser(response: Response<*>?): Failed? {
        return try {
            val blockedUserData = Gson().fromJson(
                response?.errorBodyString,
                BlockUserResponse::class.java
            )
            // Without leftDays, detail is parsed again as a JSON string and its first error's
            // detail becomes the message; an empty errors list throws and yields null. With
            // leftDays present, the whole response goes into BlockedUserException.
            if (blockedUserData?.leftDays == null) {
                val convertedErrorDetail = Gson().fromJson(
                    blockedUserData.detail,
                    ErrorDetail::class.java
                )
                Failed(Exception(convertedErrorDetail.errors.first().detail))
            } else Failed(BlockedUserException(blockedUserData))
        } catch (e: Exception) {
            null
        }
    }
}

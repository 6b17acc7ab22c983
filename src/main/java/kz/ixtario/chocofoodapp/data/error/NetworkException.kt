package kz.ixtario.chocofoodapp.data.error

import io.reactivex.Observable

import java.io.IOException

import retrofit2.HttpException
import retrofit2.Response

/**
 * Keeps the Retrofit response so the error body can be read later.
 */
class NetworkException(val response: Response<*>) : HttpException(response) {


    fun getErrorBody(): String {
        val body = this.response.errorBody()
        try {
            // The body can be read only once, so a second call will not get the same text back. On
            // IOException this returns "".
            return body!!.string()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return ""
    }
}

/**
 * The body of each successful response; a failed response ends the stream with a NetworkException.
 */
fun <T> Observable<Response<T>>.bodies(): Observable<T> = map { response ->
    if (!response.isSuccessful) throw NetworkException(response)
    response.body()
}

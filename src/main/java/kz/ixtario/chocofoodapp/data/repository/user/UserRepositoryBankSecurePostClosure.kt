/*
 * Returns the raw ResponseBody of a Retrofit call, or null if it has no body, and throws
 * NetworkException when the status is unsuccessful.
 */
package kz.ixtario.chocofoodapp.data.repository.user

import kz.ixtario.chocofoodapp.data.error.NetworkException
import okhttp3.ResponseBody
import retrofit2.Response

internal object UserRepositoryBankSecurePostClosure : (Response<ResponseBody>) -> ResponseBody?{
    override fun invoke(response: Response<ResponseBody>): ResponseBody? {
        if (!response.isSuccessful)
            throw NetworkException(response)
        return response.body()
    }
}

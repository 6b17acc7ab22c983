/*
 * Throws NetworkException when the Retrofit response is unsuccessful; on success it returns
 * nothing and the body is discarded.
 */
package kz.ixtario.chocofoodapp.data.repository.user

import kz.ixtario.chocofoodapp.data.error.NetworkException
import retrofit2.Response

internal object UserRepositoryFcmTokenClosure  : (Response<Unit>) -> Unit {
    override fun invoke(response: Response<Unit>) {
        if (!response.isSuccessful) throw NetworkException(response)
        response.body()
    }

}

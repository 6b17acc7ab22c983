/*
 * Does the same check as the other FCM token handler: an unsuccessful response throws
 * NetworkException, and anything else returns nothing.
 */
package kz.ixtario.chocofoodapp.data.repository.user

import kz.ixtario.chocofoodapp.data.error.NetworkException
import retrofit2.Response

internal object UserRepositoryFcmTokenOldClosure: (Response<Unit>) -> Unit{
     override fun invoke(response: Response<Unit>) {
        if (!response.isSuccessful) throw NetworkException(response)
        response.body()
    }
}

/*
 * Returns the UserProfile body of a successful Retrofit response, which may be null, and throws
 * NetworkException carrying the response when the status fails.
 */
package kz.ixtario.chocofoodapp.data.repository.user

import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import retrofit2.Response

internal object UserRepositoryProfileClosure : (Response<UserProfile>) -> UserProfile?{
    override fun invoke(respose: Response<UserProfile>): UserProfile? {
        if(!respose.isSuccessful) throw NetworkException(respose)
        return respose.body()
    }

}

/*
 * Requests a token for a user who has not logged in and emits the parsed UnathorizedUser model, or
 * ends the stream with NetworkException when the response is not successful.
 */
package kz.ixtario.chocofoodapp.data.repository.base

import io.reactivex.Observable
import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.api.ApiImplementation
import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.domain.models.UnathorizedUser
import kz.ixtario.chocofoodapp.domain.repository.base.UnauthorizedUserDomainRepository

class UnauthorizedUserRepository @Inject constructor(var apiImplementation: ApiImplementation) :
    UnauthorizedUserDomainRepository {
    /**
     * No parameters are sent, so the request carries no user identity of its own.
     */
    override fun getUnathorizedToken(): Observable<UnathorizedUser> {
        return apiImplementation.getUnauthorizedToken()
            .map {
                if (it.isSuccessful) {
                    it.body()
                } else {
                    // Failure ends the stream through onError instead of emitting a value.
                    throw NetworkException(it)
                }
            }
    }
}

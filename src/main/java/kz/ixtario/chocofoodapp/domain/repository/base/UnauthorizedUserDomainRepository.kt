/*
 * Declares fetching an UnathorizedUser model, wrapped in an RxJava Observable.
 */
package kz.ixtario.chocofoodapp.domain.repository.base

import io.reactivex.Observable

import kz.ixtario.chocofoodapp.domain.models.UnathorizedUser

interface UnauthorizedUserDomainRepository {
    fun getUnathorizedToken(): Observable<UnathorizedUser>
}

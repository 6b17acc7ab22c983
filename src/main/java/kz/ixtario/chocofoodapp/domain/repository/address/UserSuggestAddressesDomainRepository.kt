/*
 * Declares loading a user's stored address items and deleting one by id, each as an RxJava
 * Observable.
 */
package kz.ixtario.chocofoodapp.domain.repository.address

import io.reactivex.Observable

import kz.ixtario.chocofoodapp.domain.models.AddressItem

interface UserSuggestAddressesDomainRepository {
    fun getUserSuggestAddresses(token:String, mobile_agent:String): Observable<List<AddressItem>>
    fun deleteUserSuggestAddresses(token:String, id:String): Observable<Unit>
}

/*
 * Declares an RxJava source of address suggestions for a partial query; only part lacks a default
 * value.
 */
package kz.ixtario.chocofoodapp.domain.repository.address

import io.reactivex.Observable

import kz.ixtario.chocofoodapp.domain.models.YandexSuggestAddressesModel

interface SuggestAddressesDomainRepository {

    fun getSuggestAddresses( v: Int = 7,  search_type: String = "tp",  callback: String = "",  part: String): Observable<YandexSuggestAddressesModel>
}

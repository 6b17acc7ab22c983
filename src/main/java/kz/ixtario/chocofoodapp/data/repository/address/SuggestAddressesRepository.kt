/*
 * Fetches address suggestions through ApiImplementation, picking the suggest endpoint by build
 * type, then turns each response into its body, or into an error if the response is not
 * successful.
 */
package kz.ixtario.chocofoodapp.data.repository.address

import io.reactivex.Observable
import javax.inject.Inject
import kz.ixtario.chocofoodapp.BuildConfig
import kz.ixtario.chocofoodapp.data.api.ApiImplementation
import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.domain.models.YandexSuggestAddressesModel
import kz.ixtario.chocofoodapp.domain.repository.address.SuggestAddressesDomainRepository

class SuggestAddressesRepository @Inject constructor(var apiImplementation: ApiImplementation) :
    SuggestAddressesDomainRepository {

    override fun getSuggestAddresses(
        v: Int,
        search_type: String,
        callback: String,
        part: String
    ): Observable<YandexSuggestAddressesModel> {
        // The build type is compared with "staging" exactly, and any other build type uses the
        // absolute Yandex URL.
        var BUILD_TYPE: String = BuildConfig.BUILD_TYPE
        var suggestUrl: String = ""
        // Staging builds use a relative path instead of the public Yandex endpoint
        if (BUILD_TYPE == "staging") {
            suggestUrl = "suggest-geo/"
        } else
            suggestUrl = "https://suggest-maps.yandex.ru/suggest-geo"
        // The URL goes first, then callback, v, search_type and part, which is not the order of
        // this method's own parameters.
        return apiImplementation.getSuggestAddresses(suggestUrl, callback, v, search_type, part)
            .map {
                if (it.isSuccessful) {
                    it.body()
                } else {
                    // Throwing inside map ends the stream with onError carrying the
                    // NetworkException, so HTTP failures reach subscribers as errors, not values.
                    throw NetworkException(it)
                }

            }
    }
}

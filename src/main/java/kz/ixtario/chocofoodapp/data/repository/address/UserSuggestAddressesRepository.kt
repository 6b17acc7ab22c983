/*
 * Lists and deletes the user's saved addresses through ApiImplementation. Both calls return an
 * Observable that either emits the response body or ends with a NetworkException when the response
 * status fails the check.
 */
package kz.ixtario.chocofoodapp.data.repository.address

import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Unit
import kotlinx.coroutines.rx2.rxSingle
import kz.ixtario.chocofoodapp.data.api.ApiImplementation
import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.repository.address.UserSuggestAddressesDomainRepository

class UserSuggestAddressesRepository @Inject constructor(var apiImplementation: ApiImplementation) :
    UserSuggestAddressesDomainRepository {
    override fun getUserSuggestAddresses(
        token: String,
        mobile_agent: String
    ): Observable<List<AddressItem>> {
        // The token and mobile_agent are passed through unchanged, and the parsed list of
        // AddressItem is emitted as one value.
        return apiImplementation.getUserSuggestAddresses(token, mobile_agent)
            .map {
                if (it.isSuccessful) {
                    it.body()
                } else {
                    throw NetworkException(it)
                }
            }
    }

    override fun deleteUserSuggestAddresses(
        token: String,
        id: String
    ): Observable<Unit> {
        // rxSingle runs the suspending delete call in a coroutine and emits its single response,
        // and toObservable adapts it to the Observable type the domain interface uses.
        return rxSingle { apiImplementation.deleteUserAddresses(token, id) }.toObservable()
            .map {
                if (it.isSuccessful || it.code() == 204) {
                    // A 204 response has no body
                    it.body() ?: Unit
                } else {
                    // Any other status ends the stream with onError, so callers can tell a failed
                    // delete apart.
                    throw NetworkException(it)
                }
            }
    }
}

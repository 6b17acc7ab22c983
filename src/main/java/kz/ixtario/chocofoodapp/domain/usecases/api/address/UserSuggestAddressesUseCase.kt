/*
 * Loads the user's saved addresses as a list of AddressItem, using a token and a mobile agent
 * string that initializeParams stores beforehand. The scheduling comes from BaseUseCase, which
 * receives the named executor and UI schedulers.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.repository.address.UserSuggestAddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class UserSuggestAddressesUseCase @Inject constructor(
    @param:Named("executor_thread") executorThread: Scheduler,
    @param:Named("ui_thread") uiThread: Scheduler,
    private val repository: UserSuggestAddressesDomainRepository
) : BaseUseCase<List<AddressItem>>(executorThread, uiThread) {
    private lateinit var token: String
    private lateinit var mobile_agent: String

    fun initializeParams(token: String, mobile_agent: String) {
        this.token = token
        this.mobile_agent = mobile_agent
    }

    /**
     * Both lateinit fields must be set first, and the repository receives them unchanged in the
     * same order.
     */
    override fun createObservableObject(): Observable<List<AddressItem>> {
        return repository.getUserSuggestAddresses(token, mobile_agent)
    }
}

/*
 * Deletes one of the user's stored addresses by id through the repository, wrapped as a
 * BaseUseCase that is given an executor scheduler and a UI scheduler.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.repository.address.UserSuggestAddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class DeleteUserSuggestAddressesUseCase @Inject constructor(
    @param:Named("executor_thread") executorThread: Scheduler,
    @param:Named("ui_thread") uiThread: Scheduler,
    private val repository: UserSuggestAddressesDomainRepository
) : BaseUseCase<Unit>(executorThread, uiThread) {
    private lateinit var token: String
    private lateinit var id: String

    fun initializeParams(token: String, id: String) {
        this.token = token
        this.id = id
    }

    /**
     * Reads the lateinit token and id, so initializeParams must run first or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun createObservableObject(): Observable<Unit> {
        return repository.deleteUserSuggestAddresses(token, id)
    }
}

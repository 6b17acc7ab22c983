/*
 * Loads the user's order history as an ArrayList of HistoryItem from the user repository,
 * authorised by a token. The token is set by initializeParams before createObservableObject reads
 * it.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetUserHistoryUseCase
@Inject
constructor(@param:Named("executor_thread") executorThread: Scheduler, @param:Named("ui_thread") uiThread: Scheduler,
            var userDomainRepository: UserDomainRepository
) : BaseUseCase<ArrayList<HistoryItem>>(executorThread, uiThread) {

    // lateinit, so a missing initializeParams call fails with UninitializedPropertyAccessException
    // when the observable is built.
    lateinit var token: String

    fun initializeParams(token: String) {
        this.token = token
    }

    override fun createObservableObject(): Observable<ArrayList<HistoryItem>> {
        return userDomainRepository.getUserHistory(token)
    }
}

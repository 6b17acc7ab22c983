/*
 * Loads the user's saved bank cards from the user repository with an auth token and emits them as
 * an ArrayList of BankCardItem. The token is supplied by initializeParams, which must run first.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.BankCardItem
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetUserBankCards
@Inject
constructor(@param:Named("executor_thread") executorThread: Scheduler, @param:Named("ui_thread") uiThread: Scheduler,
            var userDomainRepository: UserDomainRepository
) : BaseUseCase<ArrayList<BankCardItem>>(executorThread, uiThread) {

    // lateinit, so building the observable without a prior initializeParams call throws
    // UninitializedPropertyAccessException.
    lateinit var token: String

    fun initializeParams(token: String) {
        this.token = token
    }

    override fun createObservableObject(): Observable<ArrayList<BankCardItem>> {
        return userDomainRepository.getUserBankCards(token)
    }
}

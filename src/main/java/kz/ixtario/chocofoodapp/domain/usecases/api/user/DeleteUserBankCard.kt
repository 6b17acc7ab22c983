/*
 * Deletes one saved bank card through the user repository, identified by a card id and authorised
 * by a token. The use case emits Unit, and initializeParams must run before
 * createObservableObject.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kotlin.Unit

import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class DeleteUserBankCard
@Inject
constructor(@param:Named("executor_thread") executorThread: Scheduler, @param:Named("ui_thread") uiThread: Scheduler,
            var userDomainRepository: UserDomainRepository
) : BaseUseCase<Unit>(executorThread, uiThread) {

    // Both fields are lateinit, so reading either before initializeParams throws
    // UninitializedPropertyAccessException instead of sending an empty value.
    lateinit var cardId: String
    lateinit var token: String

    fun initializeParams(token: String, cardId: String) {
        this.token = token
        this.cardId = cardId
    }

    override fun createObservableObject(): Observable<Unit> {
        return userDomainRepository.deleteUserBankCard(token, cardId)
    }
}

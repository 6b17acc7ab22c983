/*
 * Sends the user's notification preference to the user repository as a status string together with
 * an auth token. The use case emits Unit, and initializeParams must run before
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

class SendNotificationSetting
@Inject
constructor(@param:Named("executor_thread") executorThread: Scheduler, @param:Named("ui_thread") uiThread: Scheduler,
            var userDomainRepository: UserDomainRepository
) : BaseUseCase<Unit>(executorThread, uiThread) {

    // Both fields are lateinit, so reading either before initializeParams throws
    // UninitializedPropertyAccessException.
    lateinit var status: String
    lateinit var token: String

    fun initializeParams(token: String, status: String) {
        this.token = token
        this.status = status
    }

    override fun createObservableObject(): Observable<Unit> {
        return userDomainRepository.notificationSetting(token, status)
    }
}

/*
 * Works like SendFcmToken but routes to the repository's fcmTokenOld call. initializeParams stores
 * the auth token and request fields, and createObservableObject hands them to the repository. The
 * executor and UI schedulers are passed up to BaseUseCase.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class SendFcmTokenOld @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val userDomainRepository: UserDomainRepository) : BaseUseCase<Unit>(executorThread, uiThread) {

    lateinit var token: String
    lateinit var data: HashMap<String, Any>

    fun initializeParams(token: String,
                         fields: HashMap<String, Any>) {
        this.token = token
        this.data = fields
    }

    override fun createObservableObject(): Observable<Unit> {
        // initializeParams must run first; otherwise the lateinit fields throw
        // UninitializedPropertyAccessException here.
        return userDomainRepository.fcmTokenOld(token, data)
    }
}

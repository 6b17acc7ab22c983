/*
 * Exposes the user profile as an RxJava Observable built by the repository from a token. The token
 * is set by a separate call, so initializeParams must run before the observable is created.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class UserProfileUseCase @Inject constructor(
    @Named("executor_thread")
    executorThread: Scheduler,
    @Named("ui_thread")
    uiThread: Scheduler,
    private val userDomainRepository: UserDomainRepository
) : BaseUseCase<UserProfile>(executorThread, uiThread) {

    private var token: String = ""

    fun initializeParams(token: String) {
        this.token = token
    }

    /**
     * The token is read when the observable is built, so the repository gets the empty initial
     * value if initializeParams was never called.
     */
    override fun createObservableObject(): Observable<UserProfile> {
        return userDomainRepository.profile(token)
    }
}

/*
 * Sends an FCM registration token to the repository as an RxJava use case, with the executor and
 * UI schedulers passed up to BaseUseCase. initializeParams must be called before
 * createObservableObject, because that method reads both lateinit fields.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class SendFcmToken @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val userDomainRepository: UserDomainRepository) : BaseUseCase<Unit>(executorThread, uiThread) {

    lateinit var token: String
    lateinit var data: HashMap<String, Any>

    fun initializeParams(token: String,
                         fields: HashMap<String, Any>) {
        this.token = token
        // The map is stored by reference, so changes the caller makes before the observable is
        // built are sent too.
        this.data = fields
    }

    override fun createObservableObject(): Observable<Unit> {
        // Reading token or data before initializeParams throws
        // UninitializedPropertyAccessException.
        return userDomainRepository.fcmToken(token, data)
    }
}

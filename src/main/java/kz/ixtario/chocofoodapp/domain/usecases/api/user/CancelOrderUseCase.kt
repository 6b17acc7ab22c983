/*
 * Cancels an order through the user repository using an auth token and a parameter map, and emits
 * Unit on completion. Callers set both values with initializeParams before the observable is
 * created.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

import kotlin.Unit

import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class CancelOrderUseCase
@Inject
constructor(@param:Named("executor_thread") executorThread: Scheduler, @param:Named("ui_thread") uiThread: Scheduler,
            var userDomainRepository: UserDomainRepository
) : BaseUseCase<Unit>(executorThread, uiThread) {

    var data: HashMap<String, Any> = HashMap()
    var token: String = ""

    // Takes the map first and the token second, while the repository call takes them in the
    // opposite order, so check argument positions when changing either signature.
    fun initializeParams(data: HashMap<String, Any>, token: String) {
        this.data = data
        this.token = token
    }

    override fun createObservableObject(): Observable<Unit> {
        return userDomainRepository.cancelOrder(token, data)
    }
}

/*
 * Confirms an account by passing a token and a request map to
 * AuthorizationDomainRepository.confirmAccount and returning its ConfirmedAccount Observable. Both
 * values sit in mutable fields, so one instance can be reused: call initializeParams again before
 * each new stream is built.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.authorization

import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.models.ConfirmedAccount
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class ConfirmAccountUseCase  @Inject constructor(@Named("executor_thread") executorThread: Scheduler,
                                                 @Named("ui_thread") uiThread: Scheduler,
                                                 var authorizationDomainRepository: AuthorizationDomainRepository) : BaseUseCase<ConfirmedAccount>(executorThread, uiThread) {

    var token = ""
    var data = HashMap<String, Any>()

    fun initializeParams(token: String, data: HashMap<String, Any>){
        this.token = token
        this.data = data
    }

    override fun createObservableObject(): Observable<ConfirmedAccount> {
        return authorizationDomainRepository.confirmAccount(token, data)
    }
}

/*
 * Fetches the list of authorization accounts by passing a token and a request map to
 * AuthorizationDomainRepository.authorizationAccounts and returning its Observable. Call
 * initializeParams before createObservableObject, because the fields are read only when the stream
 * is built. Both named schedulers are forwarded unchanged to BaseUseCase.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.authorization

import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class AuthorizationAccountsUseCase @Inject constructor(@Named("executor_thread") executorThread: Scheduler,
                                               @Named("ui_thread") uiThread: Scheduler,
                                               var authorizationDomainRepository: AuthorizationDomainRepository) : BaseUseCase<ArrayList<AuthorizationAccount>>(executorThread, uiThread) {

    var token = ""
    var data = HashMap<String, Any>()

    /**
     * Stores the caller's map reference without copying it, so later changes the caller makes to
     * that map reach the next request built.
     */
    fun initializeParams(token: String, data: HashMap<String, Any>){
        this.token = token
        this.data = data
    }

    override fun createObservableObject(): Observable<ArrayList<AuthorizationAccount>> {
        return authorizationDomainRepository.authorizationAccounts(token, data)
    }
}

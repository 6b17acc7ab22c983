/*
 * Registers an account by passing the map stored by initializeParams to authorizationRegister. The
 * repository's Observable of CreatedAccount becomes this use case's stream.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.authorization

import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.models.CreatedAccount
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class AuthorizationRegisterUseCase  @Inject constructor(@Named("executor_thread") executorThread: Scheduler,
                                                        @Named("ui_thread") uiThread: Scheduler,
                                                        var authorizationDomainRepository: AuthorizationDomainRepository) : BaseUseCase<CreatedAccount>(executorThread, uiThread) {

    var data = HashMap<String, Any>()
    fun initializeParams(data: HashMap<String, Any>){
        this.data = data
    }

    /**
     * The data field is read only when this runs, so initializeParams must come first; otherwise
     * the empty map created at construction is sent.
     */
    override fun createObservableObject(): Observable<CreatedAccount> {
        return authorizationDomainRepository.authorizationRegister(data)
    }
}

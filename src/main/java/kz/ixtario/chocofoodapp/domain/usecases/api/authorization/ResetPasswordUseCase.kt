/*
 * Requests a password reset with a map supplied by the caller and returns the repository's
 * Observable of Unit, which carries no data beyond the call finishing or failing.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.authorization

import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class ResetPasswordUseCase  @Inject constructor(@Named("executor_thread") executorThread: Scheduler,
                                                @Named("ui_thread") uiThread: Scheduler,
                                                var authorizationDomainRepository: AuthorizationDomainRepository) : BaseUseCase<Unit>(executorThread, uiThread) {

    var data = HashMap<String, Any>()

    fun initializeParams(data: HashMap<String, Any>){
        this.data = data
    }

    /**
     * The map is read here, not when initializeParams is called, so the value set most recently
     * before the stream is built is the one used.
     */
    override fun createObservableObject(): Observable<Unit> {
        return authorizationDomainRepository.resetPassword(data)
    }
}

/*
 * Obtains a token for a user who has not logged in by delegating entirely to
 * UnauthorizedUserDomainRepository.getUnathorizedToken. It takes no parameters, so unlike the
 * other use cases it needs no initializeParams call. Each stream it builds comes straight from the
 * repository.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.base

import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.models.UnathorizedUser
import kz.ixtario.chocofoodapp.domain.repository.base.UnauthorizedUserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetUnauthorizedUserToken @Inject constructor(@param:Named("executor_thread")
                                                   executorThread: Scheduler,
                                                   @param:Named("ui_thread")
                                                   uiThread: Scheduler,
                                                   var unauthorizedUserDomainRepository: UnauthorizedUserDomainRepository) : BaseUseCase<UnathorizedUser>(executorThread, uiThread) {

    override fun createObservableObject(): Observable<UnathorizedUser> {
        return unauthorizedUserDomainRepository.getUnathorizedToken()
    }
}

/*
 * Gives BaseDatabaseUseCase the named executor and UI schedulers, and supplies the repository's
 * Completable that removes every cart element.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseUseCase

class DatabaseClearCartUseCase @Inject constructor(
    @Named("executor_thread")
    executorThread: Scheduler,
    @Named("ui_thread")
    uiThread: Scheduler,
    private val cartDomainRepository: CartDomainRepository
) : BaseDatabaseUseCase(executorThread, uiThread) {

    /**
     * Returns the repository Completable unchanged, with no added steps.
     */
    override fun createCompletable(): Completable = cartDomainRepository.initiateRemoveAllCartElements()
}

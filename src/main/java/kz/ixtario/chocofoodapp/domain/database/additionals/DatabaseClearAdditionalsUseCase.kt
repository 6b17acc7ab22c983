/*
 * Clears stored additionals as an Rx Completable by delegating to the repository. It takes no
 * parameters, so unlike the add, get and remove use cases no initializeParams step comes first.
 */
package kz.ixtario.chocofoodapp.domain.database.additionals

import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseUseCase

class DatabaseClearAdditionalsUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val additionalsDomainRepository: AdditionalsDomainRepository
) : BaseDatabaseUseCase(executorThread = executorThread, uiThread = uiThread) {

    override fun createCompletable(): Completable {
        return additionalsDomainRepository.initiateClearAdditional()
    }
}

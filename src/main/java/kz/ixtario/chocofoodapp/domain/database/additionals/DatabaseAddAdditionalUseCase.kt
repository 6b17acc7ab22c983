/*
 * Adds a list of additionals through the repository as an Rx Completable, using the schedulers
 * handed to the base database use case.
 */
package kz.ixtario.chocofoodapp.domain.database.additionals

import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.models.Additionals
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseUseCase

class DatabaseAddAdditionalUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val additionalsDomainRepository: AdditionalsDomainRepository
) : BaseDatabaseUseCase(executorThread = executorThread, uiThread = uiThread) {

    /**
     * Must be set through initializeParams before createCompletable runs, since reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var additional: List<Additionals>

    fun initializeParams(additional: List<Additionals>) {
        this.additional = additional
    }

    override fun createCompletable(): Completable {
        return additionalsDomainRepository.initiateAddAdditional(additional)
    }
}

/*
 * Use case that returns the ordering repository's quasaViaAvailability stream of
 * QuasaViaStatusItem. It has no parameters, so nothing needs to be set before
 * createObservableObject is called.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.QuasaViaStatusItem
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetQuasaViaStatusUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    var orderingDomainRepository: OrderingDomainRepository
) : BaseUseCase<QuasaViaStatusItem>(executorThread, uiThread) {

    /**
     * Each call returns whatever stream the repository gives, and nothing here caches or
     * transforms it.
     */
    override fun createObservableObject(): Observable<QuasaViaStatusItem> {
        return orderingDomainRepository.quasaViaAvailability()
    }
}

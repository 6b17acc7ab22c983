/*
 * Streams a cart's additionals from the repository as an Rx Observable, using the cart id stored
 * beforehand through initializeParams.
 */
package kz.ixtario.chocofoodapp.domain.database.additionals

import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.models.Additionals
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class DatabaseGetAdditionalsUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val additionalsDomainRepository: AdditionalsDomainRepository
) : BaseUseCase<List<Additionals>>(
    executorThread = executorThread,
    uiThread = uiThread
) {

    /**
     * Stays 0 unless initializeParams is called, so an unconfigured run queries cart id 0.
     */
    private var cartId: Int = 0

    fun initializeParams(cartId: Int) {
        this.cartId = cartId
    }

    /**
     * Reads cartId when the Observable is built, so the id must be set first.
     */
    override fun createObservableObject(): Observable<List<Additionals>> {
        return additionalsDomainRepository.initiateGetAdditionals(cartId)
    }

}

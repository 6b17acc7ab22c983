/*
 * Deletes one cart's additionals as an Rx Completable. The cart id is stored by initializeParams
 * and read when the Completable is created.
 */
package kz.ixtario.chocofoodapp.domain.database.additionals

import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseUseCase

class DatabaseRemoveAdditionalsUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val additionalsDomainRepository: AdditionalsDomainRepository
) : BaseDatabaseUseCase(executorThread = executorThread, uiThread = uiThread) {

    /**
     * Defaults to 0, so skipping initializeParams targets cart id 0.
     */
    private var cartId: Int = 0

    fun initializeParams(cartId: Int) {
        this.cartId = cartId
    }

    override fun createCompletable(): Completable {
        return additionalsDomainRepository.initiateRemoveAdditional(cartId)
    }
}

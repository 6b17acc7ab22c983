/*
 * Loads all cart items together with their additionals as one Rx Single and runs it through
 * BaseDatabaseSingleUseCase with the named executor and UI schedulers.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseDatabaseSingleUseCase

class DatabaseGetAllCartItemUseCase @Inject constructor(
    @Named("executor_thread")
    executorThread: Scheduler,
    @Named("ui_thread")
    uiThread: Scheduler,
    private val cartDomainRepository: CartDomainRepository
) : BaseDatabaseSingleUseCase<List<CartItem>>(executorThread, uiThread) {


    /**
     * Calls the repository's cart-with-additionals query, not the plain list that
     * getAllCartElements returns.
     */
    override fun createObservableObject(): Single<List<CartItem>> =
        cartDomainRepository.initiateGetCartWithAdditionals()
}

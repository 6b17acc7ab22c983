/*
 * Empties the local cart and the local additionals at the same time, waits for both, then may
 * delete the remote cart, and finally sets the shared-preference cart count to 0.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.domain.database.additionals.AdditionalsDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.api.cart.CartDeleteUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

class DatabaseClearCartAndAdditionalUseCaseSuspend @Inject constructor(
    private val cartDomainRepository: CartDomainRepository,
    private val additionalsDomainRepository: AdditionalsDomainRepository,
    private val saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
    private val deleteCartUseCase: CartDeleteUseCase
) {

    /**
     * coroutineScope keeps the call suspended until both launched jobs finish, and a failure in
     * either job cancels the other and is rethrown, which skips the remote delete and the count
     * reset.
     */
    suspend operator fun invoke(clearRemoteCart: Boolean = true): Unit = coroutineScope {
        // Local cart and additionals are cleared in parallel
        val clearCartJob = launch { cartDomainRepository.initiateRemoveAllCartElementsSuspend() }
        val clearAdditionalsJob = launch { additionalsDomainRepository.initiateClearAdditionalSuspend() }
        clearCartJob.join()
        clearAdditionalsJob.join()
        // Passing false keeps the remote cart, but the count is still reset below.
        if (clearRemoteCart) deleteCartUseCase()
        saveSharedPreferenceUseCase.initiateSaveSharedData("key_cart_count", 0)
    }
}

/*
 * Decrements the selected count of the cart element found by id, or deletes the element and its
 * additionals when the count is below 2; an id with no element does nothing.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import kz.ixtario.chocofoodapp.domain.database.additionals.AdditionalsDomainRepository

class DecreaseCountFoodUseCaseSuspend @Inject constructor(
    val cartDomainRepository: CartDomainRepository,
    val additionalsDomainRepository: AdditionalsDomainRepository,
) {
    /**
     * coroutineScope makes invoke wait until both launched deletes finish; they run concurrently,
     * in no fixed order.
     */
    suspend operator fun invoke(id: Int) = coroutineScope {
        cartDomainRepository.initiateGetCartElementWithIdSuspend(id)?.let {
            // Example: count 3 is saved as 2, while count 1 or less is removed.
            when (it.selectedCount < 2) {
                // Last unit: drop the cart element and its additionals instead of decrementing
                true -> {
                    launch { cartDomainRepository.initiateRemoveCertainCartSuspend(it.id) }
                    launch { additionalsDomainRepository.initiateRemoveAdditionalSuspend(it.id) }
                }
                false -> {
                    it.selectedCount -= 1
                    cartDomainRepository.initiateUpdateCartElementSuspend(it)
                }
            }
        }
    }
}

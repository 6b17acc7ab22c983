/*
 * Exposes the repository's Flow of cart items with their additionals, so collectors get the list
 * each time the repository emits.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.domain.models.CartItem

class DatabaseGetAllCartItemUseCaseFlow @Inject constructor(
    private val cartDomainRepository: CartDomainRepository
) {
     operator fun invoke(): Flow<List<CartItem>> =
        cartDomainRepository.initiateGetCartWithAdditionalsFlow()
}

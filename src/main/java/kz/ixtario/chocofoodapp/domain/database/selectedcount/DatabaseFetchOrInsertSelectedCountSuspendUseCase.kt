/*
 * Hands a CartEvent to the selected-count DAO's fetchOrInsertCartItemSelectedCount and returns the
 * CartItemSelectedCount it yields, depending on the data-layer DAO directly instead of a domain
 * repository.
 */
package kz.ixtario.chocofoodapp.domain.database.selectedcount

import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.database.dao.CartItemSelectedCountDao
import kz.ixtario.chocofoodapp.data.database.entities.CartItemSelectedCount
import kz.ixtario.chocofoodapp.domain.models.CartEvent

class DatabaseFetchOrInsertSelectedCountSuspendUseCase @Inject constructor(
    private val cartItemSelectedCountDao: CartItemSelectedCountDao
) {

    suspend operator fun invoke(cartEvent: CartEvent): CartItemSelectedCount {
        return cartItemSelectedCountDao.fetchOrInsertCartItemSelectedCount(cartEvent)
    }


}

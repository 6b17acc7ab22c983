/*
 * Passes an item id and a new selected count as given to the selected-count DAO's update call,
 * suspending until that call completes.
 */
package kz.ixtario.chocofoodapp.domain.database.selectedcount

import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.database.dao.CartItemSelectedCountDao

class DatabaseUpdateSelectedCountByIdUseCaseSuspend @Inject constructor(
    private val cartItemSelectedCountDao: CartItemSelectedCountDao
) {

    suspend operator fun invoke(itemId: Int, newSelectedCount: Int) {
        cartItemSelectedCountDao.updateSelectedCountById(itemId, newSelectedCount)
    }
}

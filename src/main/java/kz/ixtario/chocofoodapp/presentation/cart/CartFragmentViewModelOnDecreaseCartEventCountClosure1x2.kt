/*
 * Maps a result when a cart event count goes down: in a success, the item at position gets the new
 * count, and anything that is not a success maps to null.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.DataHolderCartEvent

internal class CartFragmentViewModelOnDecreaseCartEventCountClosure1x2(
    private val position: Int,
    private val updatedCartEventCount: Int
) : (Result<List<DataHolderCartEvent>>) -> Result<List<DataHolderCartEvent>>? {

    override operator fun invoke(it: Result<List<DataHolderCartEvent>>): Result<List<DataHolderCartEvent>>? {
        if (it !is Success)
            return null
        val newData = (it).data
        // Changes the element in place and returns the same Success object, not a copy.
        newData[position].selectedCount = updatedCartEventCount
        return it
    }

}

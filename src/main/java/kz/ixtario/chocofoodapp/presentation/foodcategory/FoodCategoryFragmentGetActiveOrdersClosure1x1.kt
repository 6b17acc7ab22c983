/*
 * Hands each PagingData of ActiveOrderModel it receives to the fragment's activeOrdersAdapter.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import androidx.paging.PagingData
import kz.ixtario.chocofoodapp.presentation.models.ActiveOrderModel

internal class FoodCategoryFragmentGetActiveOrdersClosure1x1(
    private val fragment: FoodCategoryFragment
) : suspend (PagingData<ActiveOrderModel>) -> Unit {
    /**
     * The function is suspend so that it can await submitData, and it has to run inside a
     * coroutine.
     */
    override suspend fun invoke(pagingData: PagingData<ActiveOrderModel>) {
        fragment.activeOrdersAdapter.submitData(pagingData)
    }
}

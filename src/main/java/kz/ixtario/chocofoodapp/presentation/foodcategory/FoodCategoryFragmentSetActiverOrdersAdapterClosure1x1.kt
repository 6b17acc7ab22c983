/*
 * Any refresh state other than NotLoading, whether Loading or Error, hides the active orders by
 * passing false to isActiveOrdersVisible.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

// Shows active orders once their refresh has finished loading
internal class FoodCategoryFragmentSetActiverOrdersAdapterClosure1x1(
    private val fragment: FoodCategoryFragment
) : suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(states: CombinedLoadStates) {
        if (states.refresh is LoadState.NotLoading) {
            fragment.isActiveOrdersVisible(true)
        } else {
            fragment.isActiveOrdersVisible(false)
        }
    }
}

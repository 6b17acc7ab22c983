/*
 * Handles each combined paging load state of the restaurant adapter by toggling the loading
 * indicator, switching between the empty state and the restaurant list, and refreshing the
 * restaurant counter.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kz.ixtario.chocofoodapp.core.extensions.setVisible

internal class MultipleCategoriesFragmentInitializeRestaurantAdapterClosure1x1(val fragment: MultipleCategoriesFragment) : suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(loadState: CombinedLoadStates) {
        // Only the refresh state is checked, so loading or errors while appending or prepending at
        // the list ends leave visibility unchanged.
        val state = loadState.refresh
        fragment.handleLoading(state is LoadState.Loading)
        // While refresh is Loading, neither branch runs and the previous visibility stays.
        if (state is LoadState.Error) {
            fragment.binding.emptyState.setVisible(true)
            fragment.binding.recyclerviewFragmentFoodcategoryRestaurants.setVisible(false)
        } else if (state is LoadState.NotLoading) {
            fragment.binding.emptyState.setVisible(false)
            fragment.binding.recyclerviewFragmentFoodcategoryRestaurants.setVisible(true)
        }
        // Runs for every state, including Loading and Error.
        fragment.updateRestaurantCounter()
    }
}

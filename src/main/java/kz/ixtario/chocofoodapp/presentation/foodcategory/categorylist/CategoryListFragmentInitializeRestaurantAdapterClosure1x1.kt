/*
 * Maps the adapter's CombinedLoadStates to the fragment's loading indicator and empty-state view,
 * using only the refresh state, so append and prepend loads change nothing on screen.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kz.ixtario.chocofoodapp.core.extensions.setVisible

internal class CategoryListFragmentInitializeRestaurantAdapterClosure1x1(private val fragment: CategoryListFragment) : suspend (CombinedLoadStates) -> Unit {
    override suspend operator fun invoke(loadState: CombinedLoadStates) {
        // An Error refresh stops loading and shows emptyState, while NotLoading hides it, even
        // when the loaded list is empty.
        when (loadState.refresh) {
            is LoadState.Loading -> fragment.handleLoading(true)
            is LoadState.Error -> {
                fragment.handleLoading(false)
                fragment.binding.emptyState.setVisible(true)
            }
            is LoadState.NotLoading -> {
                fragment.handleLoading(false)
                fragment.binding.emptyState.setVisible(false)
            }
        }
    }
}

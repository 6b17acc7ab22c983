/*
 * Keeps the fragment's loading indicator and empty state in step with paging load-state changes
 * for its restaurant list. Only the refresh state is read; append and prepend states are ignored.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kz.ixtario.chocofoodapp.core.extensions.setVisible

// Mirrors the refresh load state into the loading indicator and the empty state view.
internal class PromotionsListFragmentInitializeRestaurantAdapterClosure1x1(
    private val fragment: PromotionsListFragment
) : suspend (CombinedLoadStates) -> Unit {

    override suspend fun invoke(comStates: CombinedLoadStates) {
        val refreshState = comStates.refresh

        // Passes true only while refresh is Loading, so both Error and NotLoading clear the
        // indicator.
        fragment.handleLoading(refreshState is LoadState.Loading)

        // Error shows the empty state and NotLoading hides it. During Loading, the empty state
        // keeps its previous visibility.
        if(refreshState is LoadState.Error) {
            fragment.binding.emptyState.setVisible(true)
        } else if (refreshState is LoadState.NotLoading) {
            fragment.binding.emptyState.setVisible(false)
        }
    }

}

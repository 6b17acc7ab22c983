/*
 * Turns the paging adapter's combined load states into calls to the fragment's loading indicator.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class ActivePromoFragmentInitializeAdapterClosure1x1(private val fragment: ActivePromoFragment) :
    suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(loadStates: CombinedLoadStates) {
        // Only the refresh state is checked, so append and prepend loads never show the indicator,
        // and an error hides it just like a finished load.
        when (loadStates.refresh) {
            is LoadState.NotLoading -> fragment.handleLoading(false)
            is LoadState.Error -> fragment.handleLoading(false)
            is LoadState.Loading -> fragment.handleLoading(true)
        }
    }

}

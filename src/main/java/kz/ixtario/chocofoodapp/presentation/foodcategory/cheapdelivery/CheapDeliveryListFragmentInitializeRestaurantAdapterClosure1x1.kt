/*
 * Reacts to combined paging load states by mirroring the refresh state into the fragment's loading
 * display and the view model's loading flag. On a refresh error it also shows a snackbar whose
 * retry action asks the fragment to load the restaurants again.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.RetryAction
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar

internal class CheapDeliveryListFragmentInitializeRestaurantAdapterClosure1x1(
    private val fragment: CheapDeliveryListFragment
) : suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(states: CombinedLoadStates) {
        val refresh = states.refresh
        // Only the refresh state is examined, so append and prepend loads never change the loading
        // display.
        fragment.handleLoading(refresh is LoadState.Loading)
        when (refresh) {
            is LoadState.Error -> {
                fragment.viewModel.setLoading(false)
                fragment.showSnackbar(
                    refresh.error.message ?: fragment.getString(R.string.something_went_wrong_error),
                    0,
                    RetryAction {
                        fragment.getCheapDeliveryRestaurants()
                    }
                )
            }
            is LoadState.NotLoading -> {
                fragment.viewModel.setLoading(false)
            }
            else -> {
                fragment.viewModel.setLoading(true)
            }
        }
    }
}

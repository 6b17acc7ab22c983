/*
 * Feeds each paging load state of the restaurant list to the fragment. The refresh state drives
 * the loading indicator, and its error, finished or other branch decides which restaurant-section
 * calls are made.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.RetryAction
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar

internal class FoodCategoryFragmentInitializeRestaurantAdapterClosure1x1(
    private val fragment: FoodCategoryFragment
) : suspend (CombinedLoadStates) -> Unit {

    override suspend fun invoke(states: CombinedLoadStates) {
        val refresh = states.refresh
        fragment.handleLoading(refresh is LoadState.Loading)
        when (refresh) {
            is LoadState.Error -> {
                fragment.isEmptyRest(true)
                // Prefers the error's own message over the generic string. The retry action wraps
                // a second closure that holds this same fragment.
                fragment.showSnackbar(
                    refresh.error.message
                        ?: fragment.getString(R.string.something_went_wrong_error),
                    0,
                    RetryAction(FoodCategoryFragmentInitializeRestaurantAdapterClosure1x1x1(fragment))
                )
            }
            is LoadState.NotLoading -> {
                fragment.isEmptyRest(false)
            }
            else -> {
                fragment.changeVisibilityOfRest(false)
            }
        }
    }
}

/*
 * A suspending callback that forwards each FavoriteAction to the fragment's
 * onFavoriteActionReceived.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction

internal class FoodCategoryFragmentSubscribeToFavoriteUpdatesClosure1x1(
    private val fragment: FoodCategoryFragment
) : suspend (FavoriteAction) -> Unit {
    /**
     * Because it is suspend, it can only be called from a coroutine, and it returns once the
     * fragment's handler finishes.
     */
    override suspend fun invoke(action: FavoriteAction) {
        fragment.onFavoriteActionReceived(action)
    }
}

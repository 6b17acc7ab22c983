/*
 * Suspending callback that passes each FavoriteAction it receives to the fragment's
 * onFavoriteActionReceived, holding a reference to that fragment.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction

internal class RestaurantDetailFragmentSubscribeToFavoriteUpdatesClosure1x1(
    private val fragment: RestaurantDetailFragment
) : suspend (FavoriteAction) -> Unit {
    override suspend fun invoke(action: FavoriteAction) {
        fragment.onFavoriteActionReceived(action)
    }
}

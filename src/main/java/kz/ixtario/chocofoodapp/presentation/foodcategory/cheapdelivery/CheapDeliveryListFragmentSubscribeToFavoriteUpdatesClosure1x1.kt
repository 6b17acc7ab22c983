/*
 * Works as a suspending collector callback that passes each FavoriteAction, one call per emission,
 * to the fragment's onFavoriteActionReceived.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction

/**
 * Passes each received favorite action to the fragment
 */
internal class CheapDeliveryListFragmentSubscribeToFavoriteUpdatesClosure1x1(
    private val fragment: CheapDeliveryListFragment
) : suspend (FavoriteAction) -> Unit {
    override suspend fun invoke(action: FavoriteAction) {
        // Keeps a strong reference to the fragment for as long as this callback is held.
        fragment.onFavoriteActionReceived(action)
    }
}

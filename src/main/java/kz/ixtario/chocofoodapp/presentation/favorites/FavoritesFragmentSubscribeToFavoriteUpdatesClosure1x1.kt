/*
 * Suspendable callback that hands each FavoriteAction it receives to the captured fragment's
 * onFavoriteActionReceived, one call per action.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction

/**
 * Passes favorite action updates to the fragment.
 */
internal class FavoritesFragmentSubscribeToFavoriteUpdatesClosure1x1(
    private val fragment: FavoritesFragment
) : suspend (FavoriteAction) -> Unit {
    override suspend fun invoke(action: FavoriteAction) {
        fragment.onFavoriteActionReceived(action)
    }
}

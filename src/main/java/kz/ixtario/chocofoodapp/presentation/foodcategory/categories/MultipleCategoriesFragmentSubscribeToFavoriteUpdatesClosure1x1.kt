/*
 * Suspending function value that relays each FavoriteAction to the fragment's
 * onFavoriteActionReceived; because invoke suspends, it can only be called from a coroutine.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction

internal class MultipleCategoriesFragmentSubscribeToFavoriteUpdatesClosure1x1(private val fragment: MultipleCategoriesFragment) : suspend (FavoriteAction) -> Unit {
    override suspend fun invoke(favoriteAction: FavoriteAction) {
        fragment.onFavoriteActionReceived(favoriteAction)
    }
}

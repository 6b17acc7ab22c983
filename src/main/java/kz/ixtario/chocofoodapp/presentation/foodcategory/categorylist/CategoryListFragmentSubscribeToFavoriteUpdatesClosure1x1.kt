/*
 * Adapts a CategoryListFragment into a suspending function that takes a FavoriteAction and
 * forwards each action to the fragment's onFavoriteActionReceived.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction

internal class CategoryListFragmentSubscribeToFavoriteUpdatesClosure1x1(
        private val fragment: CategoryListFragment
) : suspend (FavoriteAction) -> Unit {
    override suspend fun invoke(action: FavoriteAction) {
        fragment.onFavoriteActionReceived(action)
    }
}

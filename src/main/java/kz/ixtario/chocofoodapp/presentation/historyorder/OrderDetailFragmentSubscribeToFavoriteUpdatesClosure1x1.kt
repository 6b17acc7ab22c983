/*
 * Suspending callback that forwards each favorite action it receives to the held
 * OrderDetailFragment.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction

internal class OrderDetailFragmentSubscribeToFavoriteUpdatesClosure1x1(
    private val fragment: OrderDetailFragment
) : suspend (FavoriteAction) -> Unit {
    override suspend fun invoke(action: FavoriteAction) {
        fragment.onFavoriteActionReceived(action)
    }
}

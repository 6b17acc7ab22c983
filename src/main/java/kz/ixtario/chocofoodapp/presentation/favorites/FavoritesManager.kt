/*
 * Each registered tag gets its own shared flow. Adding and removing run the server call in a
 * main-thread scope that lives as long as the singleton, then push one result to every flow at
 * once. A tag stays in the map, and keeps receiving, until unregisterListener removes it.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import android.view.View

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.AddFavoriteRestaurantUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.DeleteFavoriteRestaurantUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.GetFavoriteIdsUseCase
import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction

/**
 * One favourites state for the whole app: screens register under their tag and receive every
 * add/remove made from any screen, or the exception when the server call failed.
 */
@Singleton
class FavoritesManager @Inject constructor(
    private val getFavoriteIdsUseCase: GetFavoriteIdsUseCase,
    private val addFavoriteRestaurantUseCase: AddFavoriteRestaurantUseCase,
    private val deleteFavoriteRestaurantUseCase: DeleteFavoriteRestaurantUseCase
) {
    /**
     * SupervisorJob keeps one failed call from cancelling the scope or the calls still running
     * beside it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Registering the same tag twice returns the same flow, so two collectors under one tag share
     * its stream.
     */
    private val listeners = mutableMapOf<String, MutableSharedFlow<FavoriteAction>>()

    /**
     * There is no replay: a collector sees only the actions emitted after it starts collecting.
     */
    fun registerListener(passedKeyTag: String): Flow<FavoriteAction> =
        listeners.getOrPut(passedKeyTag) { MutableSharedFlow(extraBufferCapacity = 16) }

    fun unregisterListener(passedKeyTag: String) {
        listeners.remove(passedKeyTag)
    }

    /**
     * The ids of the user's favourite restaurants, or null when they could not be loaded.
     */
    suspend fun getFavoritesIdList(): List<Int>? =
        (getFavoriteIdsUseCase() as? Success)?.data

    /**
     * The action is emitted only after the server call returns, as the plain action on success or
     * as an exception action on failure.
     */
    fun onFavoriteAdded(favoriteId: Int, source: String, isAllowanceNeeded: Boolean) {
        scope.launch {
            notify(addFavoriteRestaurantUseCase(favoriteId),
                FavoriteAction.OnFavoriteAdded(favoriteId, source, isAllowanceNeeded))
        }
    }

    fun onFavoriteRemoved(favoriteId: Int, source: String, isAllowanceNeeded: Boolean) {
        scope.launch {
            notify(deleteFavoriteRestaurantUseCase(favoriteId),
                FavoriteAction.OnFavoriteRemoved(favoriteId, source, isAllowanceNeeded))
        }
    }

    /**
     * isFavorite is the state before the click: a favourite is removed, any other is added.
     */
    fun toggle(favoriteId: Int, globalCategory: String, isFavorite: Boolean) {
        // The two paths also differ in isAllowanceNeeded, false for removal and true for adding,
        // which travels unchanged into the emitted action.
        if (isFavorite) onFavoriteRemoved(favoriteId, globalCategory, false)
        else onFavoriteAdded(favoriteId, globalCategory, true)
    }

    /**
     * Marks the view selected when the restaurant is among the user's favourites.
     */
    fun synchronizeSingleRestaurantFavorite(view: View, restaurantId: Int) {
        scope.launch {
            // Runs on the main dispatcher, so the view is touched on the UI thread; a failed load
            // gives an empty list and leaves the view unselected.
            view.isSelected = getFavoritesIdList().orEmpty().contains(restaurantId)
        }
    }

    private fun notify(result: Result<Unit>, action: FavoriteAction) {
        // Any result other than Failed sends the action itself; a failure keeps the action's id,
        // source and isSelected and adds the exception.
        val sent = when (result) {
            is Failed -> FavoriteAction.OnExceptionHandle(
                action.favoriteId, action.source, action.isSelected, result.exception
            )
            else -> action
        }
        // tryEmit never suspends. A flow whose 16-slot buffer is full misses this action, and a
        // flow with no collector drops it.
        listeners.values.forEach { it.tryEmit(sent) }
    }
}

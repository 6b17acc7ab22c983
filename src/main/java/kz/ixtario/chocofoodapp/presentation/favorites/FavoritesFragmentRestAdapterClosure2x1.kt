/*
 * Wraps a reference bound to one receiver as a one-argument function, so a restaurant id passed to
 * invoke reaches that fragment's onFavoriteRestaurantClicked.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bridges the restaurant click callback into the favorites fragment.
 */
internal class FavoritesFragmentRestAdapterClosure2x1(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    FavoritesFragment::class.java,
    "onFavoriteRestaurantClicked",
    "onFavoriteRestaurantClicked(I)V",
    0
),
    Function1<Int, Any?> {
    /**
     * The receiver must be a FavoritesFragment, otherwise this cast throws ClassCastException.
     */
    override fun invoke(restaurantId: Int) {
        (receiver as FavoritesFragment).onFavoriteRestaurantClicked(restaurantId)
    }
}

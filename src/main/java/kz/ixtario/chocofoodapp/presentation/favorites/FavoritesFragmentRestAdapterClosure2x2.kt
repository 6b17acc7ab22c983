/*
 * Wraps a reference bound to one receiver as a one-argument function, so a restaurant id passed to
 * invoke reaches that fragment's onFavoriteHeartClicked.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bridges the heart click callback into the favorites fragment.
 */
internal class FavoritesFragmentRestAdapterClosure2x2(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    FavoritesFragment::class.java,
    "onFavoriteHeartClicked",
    "onFavoriteHeartClicked(I)V",
    0
),
    Function1<Int, Any?> {
    /**
     * The receiver must be a FavoritesFragment, otherwise this cast throws ClassCastException.
     */
    override fun invoke(restaurantId: Int) {
        (receiver as FavoritesFragment).onFavoriteHeartClicked(restaurantId)
    }
}

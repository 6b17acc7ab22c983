/*
 * Suspending function object that hands each List<CartItem> to
 * CartFragment.processDatabaseCartItems.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.CartItem

internal class CartFragmentSubscribeForObserversClosure6x1(private val receiver: CartFragment) : suspend (List<CartItem>) -> Unit {
    /**
     * Because it is suspend, it can only be called from a coroutine or another suspend function.
     */
    override suspend fun invoke(p1: List<CartItem>) {
        receiver.processDatabaseCartItems(p1)
    }
}

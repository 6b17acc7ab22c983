/*
 * Callback that passes a cart item whose count went down to the fragment's decrease handler.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.domain.models.CartItem

internal class MenuFragmentCompositeAdapterClosure2x2(private val fragment: MenuFragment) : (CartItem) -> Unit {
    override fun invoke(cartItem: CartItem) {
        fragment.cartItemCountDecreased(cartItem)
    }
}

/*
 * Callback that passes a cart item whose count went up to the fragment's increase handler.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.domain.models.CartItem

internal class MenuFragmentCompositeAdapterClosure2x1(private val fragment: MenuFragment) : (CartItem) -> Unit {
    override fun invoke(cartItem: CartItem) {
        fragment.cartItemCountIncreased(cartItem)
    }
}

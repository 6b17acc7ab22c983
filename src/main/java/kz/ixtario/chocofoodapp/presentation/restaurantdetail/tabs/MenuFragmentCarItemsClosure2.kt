/*
 * Factory that returns a new, empty list of cart items on every call.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.domain.models.CartItem

internal object MenuFragmentCarItemsClosure2 : () -> ArrayList<CartItem> {
    override fun invoke(): ArrayList<CartItem> = arrayListOf()
}

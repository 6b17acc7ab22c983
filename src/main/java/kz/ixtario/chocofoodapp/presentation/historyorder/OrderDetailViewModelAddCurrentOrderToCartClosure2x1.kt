/*
 * Function object that, when invoked, returns the effect that moves the screen to the cart.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

internal object OrderDetailViewModelAddCurrentOrderToCartClosure2x1 : () -> OrderDetailEffect {
    override fun invoke(): OrderDetailEffect = OrderDetailEffect.TransitionToCart
}

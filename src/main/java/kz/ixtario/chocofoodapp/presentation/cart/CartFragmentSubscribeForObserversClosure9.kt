/*
 * Forwards each Result<ComplexRestaurant> it receives, unchanged, to
 * CartFragment.handleShowPaymentTypesEvent.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

/**
 * It has the same input type as the closure that calls processRestaurantInformation, so which one
 * is registered decides the handler.
 */
internal class CartFragmentSubscribeForObserversClosure9(private val receiver: CartFragment) : (Result<ComplexRestaurant>) -> Unit {
    override fun invoke(p1: Result<ComplexRestaurant>) {
        receiver.handleShowPaymentTypesEvent(p1)
    }
}

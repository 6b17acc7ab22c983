/*
 * Defers to the given owner producer on every call and returns whatever ViewModelStoreOwner it
 * yields.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import androidx.lifecycle.ViewModelStoreOwner

class RestaurantDetailFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

/*
 * Turns an untyped owner producer into a () -> ViewModelStoreOwner by calling it and casting the
 * result.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Function that produces ViewModelStoreOwner instances
 */
class CheapDeliveryListFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // A result that is not a ViewModelStoreOwner, null included, throws here.
        return ownerProducer() as ViewModelStoreOwner
    }
}

/*
 * Wraps an owner producer and calls it again on each invocation, so any caching depends on the
 * wrapped function.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import androidx.lifecycle.ViewModelStoreOwner

class MenuFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}

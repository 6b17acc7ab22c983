/*
 * Calls the given owner producer on every invoke and returns the ViewModelStoreOwner it gives.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo

import androidx.lifecycle.ViewModelStoreOwner

class ActivePromoFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()
}

/*
 * Forwards each call to the given owner producer, returning whatever owner that producer yields at
 * that moment.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import androidx.lifecycle.ViewModelStoreOwner

class EditAddAddressFragmentSpecialInlinedViewModelsDefaultClosure2(
        private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}

/*
 * Wraps an owner producer and casts whatever it returns to ViewModelStoreOwner, throwing when the
 * result has any other type.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist

import androidx.lifecycle.ViewModelStoreOwner

class PaymentChooserFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any):
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}

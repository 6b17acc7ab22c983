/*
 * Returns the ViewModelStore of a lazily resolved owner; reading ownerDelegate.value here resolves
 * that owner on the first call.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class PaymentChooserFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

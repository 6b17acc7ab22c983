/*
 * Gets the view model store from a lazily created owner; the first call to ownerLazy.value is what
 * creates the owner.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ActivePromoFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke() = ownerLazy.value.viewModelStore
}

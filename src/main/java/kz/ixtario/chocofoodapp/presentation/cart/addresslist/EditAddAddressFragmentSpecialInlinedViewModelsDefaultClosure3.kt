/*
 * Returns the ViewModelStore of the lazily resolved owner; reading value here resolves the owner
 * the first time this runs.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EditAddAddressFragmentSpecialInlinedViewModelsDefaultClosure3(
        private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

/*
 * Gives the viewModelStore of the owner held by ownerDelegate. The first invoke forces the lazy,
 * so the owner is resolved only when the store is first needed.
 */
package kz.ixtario.chocofoodapp.presentation.map_address_detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AddAddressDetailFragmentSpecialInlinedViewModelsDefaultClosure3(
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

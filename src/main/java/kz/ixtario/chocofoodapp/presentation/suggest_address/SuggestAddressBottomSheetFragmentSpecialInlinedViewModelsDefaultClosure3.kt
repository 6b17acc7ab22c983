/*
 * Supplies the ViewModelStore of a lazily held owner; reading value resolves that owner on the
 * first call and reuses it afterwards.
 */
package kz.ixtario.chocofoodapp.presentation.suggest_address

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SuggestAddressBottomSheetFragmentSpecialInlinedViewModelsDefaultClosure3(val ownerDelegate: Lazy<ViewModelStoreOwner>)
    : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

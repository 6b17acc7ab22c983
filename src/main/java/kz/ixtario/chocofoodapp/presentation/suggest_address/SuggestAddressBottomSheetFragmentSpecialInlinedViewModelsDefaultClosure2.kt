/*
 * Turns a producer of any object into a ViewModelStoreOwner producer by casting each result, which
 * throws if the result is not an owner.
 */
package kz.ixtario.chocofoodapp.presentation.suggest_address

import androidx.lifecycle.ViewModelStoreOwner

class SuggestAddressBottomSheetFragmentSpecialInlinedViewModelsDefaultClosure2(val ownerProducer: () -> Any)
        : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}

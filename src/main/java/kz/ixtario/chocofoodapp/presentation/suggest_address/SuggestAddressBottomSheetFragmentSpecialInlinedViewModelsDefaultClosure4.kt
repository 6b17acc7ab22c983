/*
 * Supplies the CreationExtras used when creating a view model, choosing among three sources in a
 * fixed order.
 */
package kz.ixtario.chocofoodapp.presentation.suggest_address

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SuggestAddressBottomSheetFragmentSpecialInlinedViewModelsDefaultClosure4(val extrasProducer: (() -> CreationExtras)?, val ownerDelegate: Lazy<ViewModelStoreOwner>)
    : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A given extrasProducer always wins. Otherwise the owner's default extras are used if it
        // implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty is used if it
        // does not.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

/*
 * Picks the CreationExtras used to build a view model, trying three sources in a fixed order.
 */
package kz.ixtario.chocofoodapp.presentation.map_address_detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AddAddressDetailFragmentSpecialInlinedViewModelsDefaultClosure4(
        private val extrasProducer: (() -> CreationExtras)?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A non-null extrasProducer always wins. Without one, the owner's default extras are used if
     * it implements HasDefaultViewModelProviderFactory; otherwise CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras =
            extrasProducer?.invoke()
                    ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
}

/*
 * Produces creation extras for a view model: a supplied extras producer takes priority, otherwise
 * the owner's default extras are used when it has a default factory.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class EditAddAddressFragmentSpecialInlinedViewModelsDefaultClosure4(
        private val extrasProducer: (() -> CreationExtras)?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An owner without a default factory, with no producer given, yields CreationExtras.Empty.
        return extrasProducer?.invoke()
                ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    }
}

/*
 * Picks view model creation extras from three sources in order of priority.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OrderDetailFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer : (() -> CreationExtras)?,
    private val ownerDelegate : Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The caller's producer wins if given; else the owner's defaults when it implements
        // HasDefaultViewModelProviderFactory; else Empty.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

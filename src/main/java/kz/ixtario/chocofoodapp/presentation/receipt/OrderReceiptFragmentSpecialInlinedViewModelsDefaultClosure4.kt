/*
 * Supplies the CreationExtras used to build the view model, preferring the caller's producer over
 * the owner's defaults.
 */
package kz.ixtario.chocofoodapp.presentation.receipt

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lambda из `extrasProducer ?: { owner.defaultViewModelCreationExtras }` внутри
 * `viewModels`.
 */
class OrderReceiptFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // When a producer is given, its extras are returned as is; only a null producer falls
        // through to the owner.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without a default factory offer no default extras, so an empty set is used.
            CreationExtras.Empty
        }
    }
}

/*
 * Picks CreationExtras: a non-null result from the optional producer wins, otherwise the owner's
 * default extras.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class NewReviewOrderFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { extras ->
            return extras
        }
        // The owner is resolved only when the producer is absent or returned null.
        val owner = ownerDelegate.value
        // Owners without a default factory give CreationExtras.Empty rather than failing.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}

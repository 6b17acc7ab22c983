/*
 * Picks creation extras for a view model: the given producer's result if there is one, else the
 * lazily resolved owner's defaults, else CreationExtras.Empty.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class BankCardsFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val maybeExtrasProducer: (() -> CreationExtras)?,
    private val delegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        if (maybeExtrasProducer != null) {
            maybeExtrasProducer()?.let { return it }
        }

        // Reached only when there is no producer, so the Lazy owner stays unresolved whenever the
        // producer supplies the extras.
        val owner = delegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

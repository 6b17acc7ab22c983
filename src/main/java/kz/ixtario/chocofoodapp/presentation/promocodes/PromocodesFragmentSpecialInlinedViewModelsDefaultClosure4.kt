/*
 * Supplies the CreationExtras used when a ViewModel is created. Caller-provided extras take
 * priority, then the owner's default extras if it has a default factory. Otherwise it returns
 * CreationExtras.Empty.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal class PromocodesFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer that is present but returns null falls through to the owner-based choice
        // below, just as if no producer had been given.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}

/*
 * Chooses CreationExtras for creating a ViewModel. A supplied producer wins when it exists and
 * returns non-null. Otherwise the resolved owner's default extras are used, or
 * CreationExtras.Empty when the owner does not implement HasDefaultViewModelProviderFactory.
 */
package kz.ixtario.chocofoodapp.presentation.history

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HistoryFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val invoked = extrasProducer?.invoke()
        if (invoked != null) {
            return invoked
        }
        // The owner Lazy is read only on this fallback path, after the producer gave nothing.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
                (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                else CreationExtras.Empty
    }
}

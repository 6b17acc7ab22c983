/*
 * Chooses the creation extras used to build a view model.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ActivePromoFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * A non-null result from extrasProducer comes first; if the producer is missing or returns
     * null, the owner's default extras are used when it has a default factory; otherwise the
     * result is CreationExtras.Empty.
     */
    override fun invoke() = extrasProducer?.invoke()
        ?: if (ownerLazy.value is HasDefaultViewModelProviderFactory) (ownerLazy.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        else CreationExtras.Empty
}

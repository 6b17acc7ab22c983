/*
 * Picks the creation extras for a view model in three steps: the given producer's extras if a
 * producer exists, else the owner's default extras when the owner has a default factory, else
 * CreationExtras.Empty.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class CartFragmentSpecialInlinedViewModelsDefaultClosure4(
    val extrasProducer: Function0<CreationExtras>?,
    val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : kotlin.jvm.internal.Lambda<CreationExtras>(0), kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

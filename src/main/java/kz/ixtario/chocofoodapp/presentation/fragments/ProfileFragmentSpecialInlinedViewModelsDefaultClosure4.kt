/*
 * Picks the CreationExtras for building a view model from the first non-null source.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ProfileFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * Tries the explicit producer first, then the owner's default extras if it implements
     * HasDefaultViewModelProviderFactory, else CreationExtras.Empty; a null producer skips
     * straight to the owner.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}

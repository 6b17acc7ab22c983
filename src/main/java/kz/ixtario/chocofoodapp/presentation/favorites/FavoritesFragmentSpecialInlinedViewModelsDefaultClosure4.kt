/*
 * Resolves CreationExtras for view-model creation: a supplied producer's result wins, then the
 * lazily resolved owner's default extras, then empty extras.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FavoritesFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        return if (extrasProducer != null) {
            // A producer that returns null falls through to the owner's defaults, just as when no
            // producer was supplied.
            extrasProducer.invoke() ?: ownerDelegate.value
                .let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        } else {
            // An owner that does not implement HasDefaultViewModelProviderFactory yields
            // CreationExtras.Empty, for example a plain ViewModelStoreOwner.
            ownerDelegate.value
                .let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        }
    }
}

/*
 * Supplies the CreationExtras used when a view model is created, preferring an explicit producer
 * over the owner's defaults.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Function that produces CreationExtras instances
 */
class CheapDeliveryListFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The order is the producer's non-null result, then the owner's default extras if it
     * implements HasDefaultViewModelProviderFactory, then CreationExtras.Empty, and a missing or
     * null-returning producer moves on to the next step.
     */
    override fun invoke() = extrasProducer?.invoke() ?: (ownerDelegate.value
            as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
           ?: CreationExtras.Empty
}

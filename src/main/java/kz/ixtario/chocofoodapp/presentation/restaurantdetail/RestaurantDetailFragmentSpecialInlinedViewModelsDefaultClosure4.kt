/*
 * Supplies CreationExtras for building a ViewModel: a given extrasProducer wins, and otherwise the
 * owner's default extras are used.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class RestaurantDetailFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // With no producer, the lazy owner is resolved, and an owner without a default factory
        // yields CreationExtras.Empty.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { storeOwner ->
            return@let (storeOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}

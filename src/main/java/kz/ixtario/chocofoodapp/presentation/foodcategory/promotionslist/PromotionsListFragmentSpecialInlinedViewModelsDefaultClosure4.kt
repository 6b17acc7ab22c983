/*
 * Chooses the CreationExtras used to create a view model. A supplied producer takes priority, then
 * the owner's default extras, then empty extras.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class PromotionsListFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The owner is resolved only when no producer was given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: 
        ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // An owner without a default factory has no default extras, so Empty is used.
                CreationExtras.Empty
            }
        }
}

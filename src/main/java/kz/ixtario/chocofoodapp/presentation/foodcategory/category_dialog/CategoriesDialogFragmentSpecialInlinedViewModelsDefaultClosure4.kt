/*
 * Picks the CreationExtras for a ViewModel by trying three sources in a fixed order.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Продюсер для extrasProducer в ViewModelLazy
 */
class CategoriesDialogFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An explicit producer wins and leaves the owner unresolved; next come the owner's default
        // extras if it implements HasDefaultViewModelProviderFactory; otherwise Empty.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

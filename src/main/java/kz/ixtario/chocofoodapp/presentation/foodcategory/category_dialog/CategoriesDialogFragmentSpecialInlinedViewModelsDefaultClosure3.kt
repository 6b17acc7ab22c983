/*
 * Supplies the ViewModelStore of a lazily resolved owner, so the owner is first looked up when the
 * store is actually requested.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Продюсер для storeProducer в ViewModelLazy
 */
class CategoriesDialogFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}

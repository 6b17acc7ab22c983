/*
 * Function object that calls the wrapped owner producer on every invocation and returns its result
 * without caching it.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Продюсер владельца ViewModelStore для ViewModelLazy
 */
class CategoriesDialogFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}

/*
 * Resolves the lazy owner on the first call only, then returns that owner's view model store.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FoodCategoryFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}

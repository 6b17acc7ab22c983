/*
 * Returns the viewModelStore of the lazily resolved owner, and the first invoke forces
 * ownerDelegate, so the owner is computed then and reused after.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CategoryListFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

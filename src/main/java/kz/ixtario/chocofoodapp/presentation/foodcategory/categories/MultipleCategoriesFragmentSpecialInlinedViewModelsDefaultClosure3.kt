/*
 * Reads the ViewModelStore from the lazily resolved owner; the first invoke forces the Lazy, so
 * the owner is resolved only when the store is actually needed.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MultipleCategoriesFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

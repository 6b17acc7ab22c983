/*
 * Returns the ViewModelStore of the owner. Reading the Lazy value resolves the owner first if that
 * has not happened yet.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class PromotionsListFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}

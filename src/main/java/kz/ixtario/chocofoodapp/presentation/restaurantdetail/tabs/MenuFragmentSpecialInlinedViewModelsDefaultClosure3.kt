/*
 * Supplies the ViewModelStore of a lazily resolved owner; the first invocation forces the Lazy,
 * and later ones reuse its value.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MenuFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

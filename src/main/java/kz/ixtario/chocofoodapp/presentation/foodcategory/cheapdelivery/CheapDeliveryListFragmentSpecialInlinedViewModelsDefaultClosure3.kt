/*
 * Yields the ViewModelStore of a lazily resolved owner, so the owner is looked up only once a
 * store is first requested.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Function that produces ViewModelStore instances
 */
class CheapDeliveryListFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first read of value runs the Lazy's initializer, and later calls reuse the same
        // owner.
        return ownerDelegate.value.viewModelStore
    }
}

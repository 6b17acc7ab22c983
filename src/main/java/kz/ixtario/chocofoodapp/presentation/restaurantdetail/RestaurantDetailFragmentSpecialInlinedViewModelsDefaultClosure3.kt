/*
 * Returns the ViewModelStore of the lazily resolved owner, and the first call forces the Lazy to
 * produce that owner.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RestaurantDetailFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

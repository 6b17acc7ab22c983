/*
 * Chooses the ViewModelProvider.Factory for a view model, using the lazily resolved owner's
 * default factory when it has one and otherwise the fragment's own.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Function that produces ViewModelProvider.Factory instances
 */
class CheapDeliveryListFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value forces the owner to be resolved even when the fragment's factory
     * is the one returned.
     */
    override fun invoke() = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}

/*
 * Chooses the ViewModelProvider.Factory used for view-model creation, taking the factory from the
 * lazily resolved owner when it offers one.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MultipleCategoriesFragmentSpecialInlinedViewModelsDefaultClosure5(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    /**
     * An owner that does not implement HasDefaultViewModelProviderFactory falls back to the
     * fragment's own default factory, so a factory is always returned.
     */
    override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}

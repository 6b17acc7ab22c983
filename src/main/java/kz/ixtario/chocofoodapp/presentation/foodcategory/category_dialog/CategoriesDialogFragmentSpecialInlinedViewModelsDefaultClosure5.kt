/*
 * Returns the lazily resolved owner's default ViewModel factory when it offers one, otherwise the
 * fragment's default factory.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Продюсер для factoryProducer в ViewModelLazy
 */
class CategoriesDialogFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // An owner that implements only ViewModelStoreOwner falls back to the fragment, which
        // always has a default factory because Fragment implements
        // HasDefaultViewModelProviderFactory.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}

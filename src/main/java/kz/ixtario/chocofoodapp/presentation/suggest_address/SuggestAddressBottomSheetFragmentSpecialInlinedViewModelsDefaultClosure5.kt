/*
 * Chooses the ViewModelProvider.Factory used when creating a view model, based on the lazily
 * resolved owner.
 */
package kz.ixtario.chocofoodapp.presentation.suggest_address

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SuggestAddressBottomSheetFragmentSpecialInlinedViewModelsDefaultClosure5(val fragment: Fragment, val ownerDelegate: Lazy<ViewModelStoreOwner>)
    : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // If the owner implements HasDefaultViewModelProviderFactory, its default factory is used.
        // Otherwise the given fragment's own default factory is used, so the result is never null.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

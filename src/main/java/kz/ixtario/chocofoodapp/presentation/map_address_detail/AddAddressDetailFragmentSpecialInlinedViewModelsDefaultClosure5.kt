/*
 * Chooses the ViewModelProvider.Factory for building a view model, preferring the lazily resolved
 * owner over the fragment held in thisViewModels.
 */
package kz.ixtario.chocofoodapp.presentation.map_address_detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AddAddressDetailFragmentSpecialInlinedViewModelsDefaultClosure5(
        private val thisViewModels: Fragment,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * If the owner has no default factory, the fragment's own default factory is used. When
     * ownerDelegate resolves to that same fragment, both branches give one factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: thisViewModels.defaultViewModelProviderFactory
}

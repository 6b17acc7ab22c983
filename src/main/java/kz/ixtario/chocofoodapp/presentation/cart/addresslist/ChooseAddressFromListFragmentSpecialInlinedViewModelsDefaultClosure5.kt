/*
 * Supplies the ViewModelProvider.Factory for the fragment's view models: when invoked it resolves
 * the lazy store owner and uses that owner's default factory if it has one, otherwise the
 * fragment's own default factory.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ChooseAddressFromListFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner here, at the first factory request rather than at
        // construction.
        val owner = ownerDelegate.value
        // Prefer the owner's own factory, otherwise fall back to the fragment's default one
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}

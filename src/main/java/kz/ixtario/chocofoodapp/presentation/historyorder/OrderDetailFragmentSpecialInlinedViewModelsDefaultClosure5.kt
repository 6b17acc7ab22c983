/*
 * Chooses the view model factory: the owner's default if it provides one, else the fragment's.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OrderDetailFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment : Fragment,
    private val ownerDelegate : Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The safe cast yields null for an owner without HasDefaultViewModelProviderFactory,
        // triggering the fragment fallback.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory
            )?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}

/*
 * Supplies a ViewModel factory on demand as a zero-argument function, resolving the lazy owner
 * only when the factory is first requested.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ActivatePromocodeBottomSheetFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    // Prefers the owner's default factory and falls back to the fragment's own one
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner, so the owner must be resolvable by the time a
        // factory is needed.
        val owner = this.ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else this.thisViewModels.defaultViewModelProviderFactory
    }
}

/*
 * Resolves the view model factory lazily: it uses the owner's default factory when the owner
 * provides one, and otherwise the fragment's own factory.
 */
package kz.ixtario.chocofoodapp.presentation.aboutApp

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default view model factory, falling back to the fragment's own one.
 */
class AboutApplicationFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value here creates the owner on the first call. An owner that does
        // not implement HasDefaultViewModelProviderFactory gives null, which selects the
        // fragment's factory.
        return ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}

/*
 * Chooses the ViewModelProvider.Factory for a ViewModel. If the lazily resolved owner implements
 * HasDefaultViewModelProviderFactory, its default factory is used; in every other case the
 * captured fragment's default factory is returned.
 */
package kz.ixtario.chocofoodapp.presentation.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class HistoryFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        var factory: ViewModelProvider.Factory?
        return if (owner is HasDefaultViewModelProviderFactory) {
            factory = (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory

            // The elvis falls back to the fragment's default factory if the owner's property
            // yields null.
            factory
                ?: fragment.defaultViewModelProviderFactory
        } else fragment.defaultViewModelProviderFactory
    }
}

/*
 * Chooses the view model factory: the lazily resolved owner's default factory when the owner
 * provides one, otherwise the given fragment's default factory.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class BankCardsFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val delegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = delegate.value

        return if (owner is HasDefaultViewModelProviderFactory) {
            // A non-null owner factory is returned at once, and a null one falls through to the
            // fragment's factory.
            owner.defaultViewModelProviderFactory?.let { return it }
            fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}

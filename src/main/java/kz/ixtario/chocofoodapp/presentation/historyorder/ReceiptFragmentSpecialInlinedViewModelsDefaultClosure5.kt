/*
 * Picks the view model factory. It uses the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory and otherwise falls back to the fragment's own default
 * factory. The owner comes from the shared lazy delegate, so it is resolved at most once.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class ReceiptFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        
        // This is a safe cast, so an owner without a default factory gives null here and falls
        // through to the fragment's factory.
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        val checkedDefaultViewModelProviderFactory = hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
        return checkedDefaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}

/*
 * Chooses a ViewModelProvider.Factory: the owner's default factory if the owner offers one,
 * otherwise the fragment's own default factory.
 */
package kz.ixtario.chocofoodapp.presentation.searchmenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class SearchMenuFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is read on every call; ownerFactory is null when the owner does not
        // implement HasDefaultViewModelProviderFactory.
        val ownerFactory: ViewModelProvider.Factory? = run {
            val owner = ownerDelegate.value
            val factory = owner as? HasDefaultViewModelProviderFactory
            factory?.defaultViewModelProviderFactory
        }
        return ownerFactory ?: thisViewModels.defaultViewModelProviderFactory
    }
}

/*
 * Chooses the view model provider factory for a lazily created owner.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ActivePromoFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val viewModelsFragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    /**
     * If the owner has a default factory, that factory is used. If it returns null, or the owner
     * is only a plain store owner, the fragment's own default factory is used instead.
     */
    override fun invoke() = if (ownerLazy.value is HasDefaultViewModelProviderFactory) (ownerLazy.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        ?: viewModelsFragment.defaultViewModelProviderFactory
    else viewModelsFragment.defaultViewModelProviderFactory
}

/*
 * Picks the ViewModelProvider.Factory. The owner's default factory is used when the owner has one;
 * otherwise the default factory of the fragment passed as thisViewModels is used.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class PromotionsListFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The Lazy owner is resolved on every call, even when the fragment's factory ends up being
     * used.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}

/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner, and keeps the given
 * fragment's own default factory as the last resort.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class PaymentChooserFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // If we have a HasDefaultViewModelProviderFactory, use its
        // defaultViewModelProviderFactory. Otherwise, fallback to the fragment's
        // defaultViewModelProviderFactory.
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            // The ?.let lets a null factory from the owner fall through rather than being
            // returned.
            owner.defaultViewModelProviderFactory?.let { return it }
        }

        // Reached when the owner lacks HasDefaultViewModelProviderFactory or supplies no factory,
        // for example an owner implementing only ViewModelStoreOwner.
        return fragment.defaultViewModelProviderFactory
    }
}

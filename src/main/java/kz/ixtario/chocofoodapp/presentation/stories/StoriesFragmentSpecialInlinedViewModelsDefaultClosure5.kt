/*
 * Acts as a no-argument function that returns a ViewModelProvider.Factory, so the choice of
 * factory is put off until the first call. The owner comes from its Lazy delegate at that point.
 */
package kz.ixtario.chocofoodapp.presentation.stories

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the owner's default ViewModelProvider.Factory when the owner has one,
 * otherwise the fragment's default factory.
 */
class StoriesFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy value creates the owner only on the first call. Later calls reuse the
        // same instance.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            thisViewModels.defaultViewModelProviderFactory
        }
    }
}

/*
 * Picks the ViewModelProvider.Factory for the fragment's view models, preferring the owner's own
 * default factory.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ProfileFragmentSpecialInlinedViewModelsDefaultClosure5(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * Reading the Lazy creates the owner on first use; if that owner has no default factory, as
     * with a plain ViewModelStoreOwner, the fragment's own default factory is returned instead.
     */
    override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
}

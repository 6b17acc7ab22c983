/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner. It uses the owner's own
 * default factory when the owner provides one, and the fragment's default factory otherwise.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal class PromocodesFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here resolves the owner on first use, and later calls reuse it.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else
            thisViewModels.defaultViewModelProviderFactory
    }
}

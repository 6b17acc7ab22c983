/*
 * Supplies the ViewModelStore of a lazily resolved owner, so the owner is only resolved when the
 * store is first requested.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal class PromocodesFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}

/*
 * Resolves the owner through the Lazy delegate on first use, then on each call returns that
 * owner's current viewModelStore rather than a saved one.
 */
package kz.ixtario.chocofoodapp.presentation.receipt

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Лямбда `{ owner.viewModelStore }` внутри `viewModels`. */
class OrderReceiptFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

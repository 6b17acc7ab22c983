/*
 * Returns the ViewModelStore of the lazily resolved owner; the first read of value runs the Lazy's
 * initializer, and later calls reuse that owner.
 */
package kz.ixtario.chocofoodapp.presentation.history

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HistoryFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
        Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

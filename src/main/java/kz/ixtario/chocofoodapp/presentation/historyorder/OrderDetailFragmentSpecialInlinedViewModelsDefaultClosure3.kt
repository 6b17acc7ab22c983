/*
 * Supplies the view model store of an owner held behind a Lazy.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Продюсер ViewModelStore — извлекает store из ownerDelegate
class OrderDetailFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * Reading value may initialize the Lazy here.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}

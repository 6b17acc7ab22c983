/*
 * Reads the view model store from the lazily resolved owner. The owner is produced on the first
 * call and reused on later calls.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ReceiptFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

/*
 * Returns the ViewModelStore of an owner that is resolved lazily.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class BankCardsFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val storeOwnerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * The Lazy is resolved on the first call, and later calls reuse that same owner.
     */
    override fun invoke(): ViewModelStore = storeOwnerDelegate.value.viewModelStore
}

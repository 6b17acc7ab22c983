/*
 * Returns the owner's ViewModelStore. Reading ownerDelegate.value resolves the lazy owner on the
 * first call, not at construction.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class CartFragmentSpecialInlinedViewModelsDefaultClosure3(val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    kotlin.jvm.internal.Lambda<ViewModelStore>(0), kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

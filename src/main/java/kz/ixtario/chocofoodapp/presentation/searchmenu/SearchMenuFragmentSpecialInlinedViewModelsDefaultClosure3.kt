/*
 * Turns a lazily resolved store owner into a producer of that owner's ViewModelStore.
 */
package kz.ixtario.chocofoodapp.presentation.searchmenu

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class SearchMenuFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reading value may initialize the lazy owner; the store itself is read from the owner on
        // each call, not cached here.
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}

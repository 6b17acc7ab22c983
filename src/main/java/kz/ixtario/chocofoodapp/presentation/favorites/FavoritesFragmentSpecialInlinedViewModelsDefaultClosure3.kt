/*
 * Supplies the ViewModelStore of an owner held behind a Lazy.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FavoritesFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reading value resolves the Lazy on the first call, so the owner is obtained when the
        // store is first requested, not at construction.
        return ownerDelegate.value.viewModelStore
    }
}

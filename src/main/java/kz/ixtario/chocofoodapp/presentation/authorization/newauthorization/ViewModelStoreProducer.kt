/*
 * Returns the view model store of the lazily resolved owner. The first call forces the Lazy, and
 * later calls reuse that same owner.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

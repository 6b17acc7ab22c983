/*
 * Adapts a producer of Any into a producer of ViewModelStoreOwner by casting each result. If the
 * producer returns something that is not an owner, invoke throws ClassCastException.
 */
package kz.ixtario.chocofoodapp.presentation.searchmenu

import androidx.lifecycle.ViewModelStoreOwner

class SearchMenuFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: Function0<Any>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}

/*
 * Forwards each call to the wrapped producer, so it returns whatever ViewModelStoreOwner the
 * producer gives, with no caching here.
 */
package kz.ixtario.chocofoodapp.presentation.history

import androidx.lifecycle.ViewModelStoreOwner

class HistoryFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer : Function0<ViewModelStoreOwner>) :
        Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}

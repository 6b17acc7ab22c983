package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.lifecycle.ViewModelStoreOwner

// Продюсер владельца ViewModel — возвращает владельца, полученного из переданного callback
class OrderDetailFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invocation and does not cache its result, so each call may yield
     * a different owner.
     */
    override fun invoke() = ownerProducer()
}

/*
 * Calls the wrapped producer again on every invocation, so it returns whatever owner that producer
 * yields and stores nothing itself.
 */
package kz.ixtario.chocofoodapp.presentation.receipt

import androidx.lifecycle.ViewModelStoreOwner

/** Обёртка над `ownerProducer` в `viewModels`. */
class OrderReceiptFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val producer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = producer()
}

/*
 * Calls the owner producer and casts the result to ViewModelStoreOwner. A result of any other
 * type, or null, makes the cast throw.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.lifecycle.ViewModelStoreOwner

public class ReceiptFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}

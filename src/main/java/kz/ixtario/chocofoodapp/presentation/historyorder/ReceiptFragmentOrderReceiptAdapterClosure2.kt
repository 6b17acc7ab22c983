/*
 * Creates a new OrderReceiptItemsAdapter on every call and holds no state of its own.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.presentation.receipt.OrderReceiptItemsAdapter

internal object ReceiptFragmentOrderReceiptAdapterClosure2 : () -> OrderReceiptItemsAdapter {
    override fun invoke() = OrderReceiptItemsAdapter()
}

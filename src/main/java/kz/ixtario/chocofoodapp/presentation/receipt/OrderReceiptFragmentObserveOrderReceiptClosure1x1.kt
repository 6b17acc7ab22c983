package kz.ixtario.chocofoodapp.presentation.receipt

import kz.ixtario.chocofoodapp.domain.models.Receipt

/**
 * Обработчик `orderReceipt`: передаёт детали чека из ответа Webkassa
 * в `orderReceiptAdapter`, если они есть.
 */
internal class OrderReceiptFragmentObserveOrderReceiptClosure1x1(
    private val fragment: OrderReceiptFragment,
) : suspend (Receipt?) -> Unit {

    override suspend fun invoke(value: Receipt?) {
        // Any null link in this chain, including a null receipt, leaves the adapter untouched, so
        // the data already shown stays.
        value?.response?.webkassResponse?.details?.let { details ->
            fragment.orderReceiptAdapter.setData(details)
        }
    }
}

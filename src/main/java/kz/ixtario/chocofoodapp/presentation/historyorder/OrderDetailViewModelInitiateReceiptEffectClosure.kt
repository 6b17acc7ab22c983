/*
 * Builds the effect that opens an order receipt. It picks the receipt with the latest updated date
 * and returns its ticket print URL as a view effect. If there is no usable URL, it returns a
 * generic error effect instead.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.domain.models.Receipt
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

internal class OrderDetailViewModelInitiateReceiptEffectClosure(
    private val receipts: List<Receipt>
) : () -> OrderDetailEffect {

    override fun invoke(): OrderDetailEffect {
        // Most recently updated receipt first
        val latestReceipt = receipts.sortedByDescending { DateFormatterHelper.parseDateFromString(it.updated) }
            .firstOrNull()
            ?.response?.webkassResponse?.data?.ticketPrintUrl

        // The URL is null for an empty list or for any null link in the response chain of the
        // newest receipt. Older receipts are not tried as a fallback, so a newer receipt without a
        // URL yields the error.
        return latestReceipt?.let { url ->
            OrderDetailEffect.ViewOrderReceipt(url)
        } ?: OrderDetailEffect.ShowErrorMessage(
            ChocoGenerecException()
        )
    }
}

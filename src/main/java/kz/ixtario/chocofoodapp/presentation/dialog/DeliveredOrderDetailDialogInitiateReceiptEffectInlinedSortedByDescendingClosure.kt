/*
 * Compares two items as Receipts by their parsed update dates. Passing b before a reverses the
 * natural order.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import kotlin.comparisons.compareValues
import kz.ixtario.chocofoodapp.domain.models.Receipt
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper

// Orders receipts by their update date, newest first.
class DeliveredOrderDetailDialogInitiateReceiptEffectInlinedSortedByDescendingClosure<T> : Comparator<T> {
    /**
     * compareValues ranks null below any value, so a receipt whose date parses to null sorts after
     * the dated ones. Items that are not Receipts throw ClassCastException.
     */
    override fun compare(a: T, b: T) = compareValues(
        DateFormatterHelper.parseDateFromString((b as Receipt).updated),
        DateFormatterHelper.parseDateFromString((a as Receipt).updated)
    )
}

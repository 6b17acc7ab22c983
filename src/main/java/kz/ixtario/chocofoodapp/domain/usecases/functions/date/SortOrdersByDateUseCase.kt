/*
 * Sorts history orders in place from newest to oldest by parsing each order's datetimeCreated
 * timestamp.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.models.HistoryItem

class SortOrdersByDateUseCase @Inject constructor() {
    // Sorts orders from newest to oldest
    fun initiateSortOrders(historyOrders: ArrayList<HistoryItem>): ArrayList<HistoryItem> {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        Collections.sort(
            historyOrders
        ) { object1, object2 ->
            try {
                // Sorts in ascending order, oldest first. A timestamp that does not parse aborts
                // the whole sort with IllegalArgumentException.
                return@sort sdf.parse(object1.datetimeCreated).compareTo(sdf.parse(object2.datetimeCreated))
            } catch (e: ParseException) {
                throw IllegalArgumentException(e)
            }
        }

        // Reversing turns the ascending order into newest first. The list passed in is changed and
        // returned.
        Collections.reverse(historyOrders)
        return historyOrders
    }
}

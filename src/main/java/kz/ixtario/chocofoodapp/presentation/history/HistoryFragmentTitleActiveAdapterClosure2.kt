/*
 * Stateless singleton factory that builds a new TitleAdapter for the active-orders title string
 * resource on every call.
 */
package kz.ixtario.chocofoodapp.presentation.history

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.history.adapter.TitleAdapter

internal object HistoryFragmentTitleActiveAdapterClosure2 : Function0<TitleAdapter> {
    override operator fun invoke() = TitleAdapter(R.string.fragment_foodcategory_title_of_active_orders)
}

/*
 * Stateless singleton factory that returns a new, empty ConcatAdapter on every call.
 */
package kz.ixtario.chocofoodapp.presentation.history

import androidx.recyclerview.widget.ConcatAdapter

internal object HistoryFragmentConcatAdapterClosure2: Function0<ConcatAdapter> {
    override fun invoke() = ConcatAdapter()
}

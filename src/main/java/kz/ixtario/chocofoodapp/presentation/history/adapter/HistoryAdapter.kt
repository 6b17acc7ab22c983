/*
 * Feeds paged order history into a RecyclerView. The paging library supplies HistoryItem pages,
 * each row is inflated from the history order layout and bound by HistoryItemHolder, and the click
 * callback given to this adapter is passed to every holder it creates. DiffCallback lets paged
 * updates redraw only rows whose id or data changed.
 */
package kz.ixtario.chocofoodapp.presentation.history.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderHistoryOrderBinding
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.presentation.history.adapter.viewholders.HistoryItemHolder

class HistoryAdapter(
    private val historyOrderClick: (Int) -> Unit,
) : PagingDataAdapter<HistoryItem, HistoryItemHolder>(DiffCallback()) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): HistoryItemHolder {
        return HistoryItemHolder(
            ViewholderHistoryOrderBinding.bind(
                viewGroup.inflateBinding(
                    R.layout.viewholder_history_order
                )
            ),
            historyOrderClick,
        )
    }

    override fun onBindViewHolder(viewHolder: HistoryItemHolder, position: Int) {
        // Paging can return null for a placeholder position that is not yet loaded, and such a row
        // is left unbound.
        val item = getItem(position) ?: return
        viewHolder.bind(item)
    }

    class DiffCallback : DiffUtil.ItemCallback<HistoryItem>() {
        override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
            // Identity is the id alone, so an order whose fields change keeps its row and is only
            // rebound; contents are compared with HistoryItem equality.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
            return oldItem == newItem
        }
    }
}

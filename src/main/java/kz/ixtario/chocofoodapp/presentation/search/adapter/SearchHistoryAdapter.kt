/*
 * Lists stored SearchHistory entries by their query text and reports each tap as an adapter
 * position.
 */
package kz.ixtario.chocofoodapp.presentation.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.data.database.entities.SearchHistory
import kz.ixtario.chocofoodapp.databinding.ViewholderSearchHistoryBinding

/**
 * Past search queries; the listener receives the adapter position of the tapped query.
 */
class SearchHistoryAdapter(
    private val listener: (Int) -> Unit
) : ListAdapter<SearchHistory, SearchHistoryAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewholderSearchHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewholderSearchHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, and the position is read at tap time, so a
            // holder reused for another row reports that row's position.
            binding.root.setOnClickListener {
                // NO_POSITION comes while the row is being removed or before the list is laid out,
                // and such taps are dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) listener(bindingAdapterPosition)
            }
        }

        fun bind(item: SearchHistory) {
            binding.tvQuery.text = item.query
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SearchHistory>() {
        /**
         * Two entries with the same query count as one item, so a query that is searched again
         * updates or moves its row instead of adding a new one.
         */
        override fun areItemsTheSame(oldItem: SearchHistory, newItem: SearchHistory) = oldItem.query == newItem.query
        override fun areContentsTheSame(oldItem: SearchHistory, newItem: SearchHistory) = oldItem == newItem
    }
}

/*
 * Shows searched foods in a RecyclerView list, where each row's title highlights the item's query
 * and a tap passes that item to the click callback. ListAdapter diffs each submitted list through
 * DiffCallback, matching rows by oid and rebinding them only when equals reports a change.
 */
package kz.ixtario.chocofoodapp.presentation.searchmenu

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.core.extensions.highlightIfContains
import kz.ixtario.chocofoodapp.databinding.ViewholderSearchedFoodBinding
import kz.ixtario.chocofoodapp.domain.models.SearchableFood

class SearchMenuAdapter(private val clickListener: (SearchableFood) -> Unit) :
    ListAdapter<SearchableFood, SearchMenuAdapter.SearchMenuHolder>(DiffCallback()) {

    inner class SearchMenuHolder(private var binding: ViewholderSearchedFoodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The highlight uses the query stored on each item, not a shared adapter query.
         */
        fun bind(searchableFood: SearchableFood) {
            binding.foodTitle.text =
                searchableFood.title.highlightIfContains(searchableFood.query, itemView.context)
            binding.categoryTv.text = searchableFood.parentTitle
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SearchableFood>() {
        /**
         * Rows with the same oid count as the same row, so they are updated in place rather than
         * removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: SearchableFood, newItem: SearchableFood): Boolean =
            oldItem.oid == newItem.oid

        /**
         * A changed title, parent title or query makes equals fail and triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: SearchableFood, newItem: SearchableFood): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchMenuHolder {
        return SearchMenuHolder(
            ViewholderSearchedFoodBinding.bind(
                parent.inflateBinding(R.layout.viewholder_searched_food)
            )
        )
    }

    override fun onBindViewHolder(holder: SearchMenuHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
        // The listener is replaced on every bind because holders are recycled, so a reused holder
        // never reports its previous item.
        holder.itemView.setOnClickListener {
            clickListener.invoke(currentItem)
        }
    }
}

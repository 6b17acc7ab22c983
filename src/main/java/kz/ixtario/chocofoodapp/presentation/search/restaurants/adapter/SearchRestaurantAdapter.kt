/*
 * Shows restaurant search results in a RecyclerView list. Submitted lists are diffed by pk to
 * decide which rows are the same item, and by full equality to decide which rows must rebind. Each
 * bound row dims restaurants that cannot be ordered from and highlights the query in the title.
 * Taps are reported with the item and a one-based position.
 */
package kz.ixtario.chocofoodapp.presentation.search.restaurants.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.highlightIfContains
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.SearchRestaurantViewholderBinding
import kz.ixtario.chocofoodapp.domain.models.search.SearchRestaurantResult

class SearchRestaurantAdapter(
    private val clickListener: (SearchRestaurantResult, Int) -> Unit
) :
    ListAdapter<SearchRestaurantResult, SearchRestaurantAdapter.SearchRestaurantViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchRestaurantViewHolder {
        val binding = SearchRestaurantViewholderBinding.bind(
            parent.inflateBinding(R.layout.search_restaurant_viewholder)
        )
        return SearchRestaurantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchRestaurantViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The position is passed one-based, so the first row reports 1.
        holder.itemView.setOnClickListener {
            clickListener.invoke(item, position + 1)
        }
    }

    inner class SearchRestaurantViewHolder(
        private val binding: SearchRestaurantViewholderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(searchResult: SearchRestaurantResult) {
            // Full opacity needs both delivery availability and ACTIVE state; any other
            // combination is drawn at 30%.
            binding.container.alpha =
                if (searchResult.isDeliveryAvailable && searchResult.state == SearchRestaurantResult.RestaurantState.ACTIVE) 1F else .3F
            binding.restTitle.text =
                searchResult.title.highlightIfContains(searchResult.query, itemView.context)
            // Multiplies by 5, then divides by 100, so a rating of 90 shows as 4.5.
            binding.ratingTv.text =
                (searchResult.rating * 5 / 100F).toString()
        }

    }

    class DiffCallback : DiffUtil.ItemCallback<SearchRestaurantResult>() {
        override fun areItemsTheSame(
            oldItem: SearchRestaurantResult,
            newItem: SearchRestaurantResult
        ): Boolean =
            oldItem.pk == newItem.pk

        /**
         * Relies on the model's equals, so a pk match with any differing field triggers a rebind.
         */
        override fun areContentsTheSame(
            oldItem: SearchRestaurantResult,
            newItem: SearchRestaurantResult
        ): Boolean =
            oldItem == newItem
    }
}

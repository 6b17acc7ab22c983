/*
 * Shows food search results in a RecyclerView, dimming rows that can't be ordered and highlighting
 * the query inside each title. ListAdapter diffs each submitted list through DiffCallback.
 * onBindViewHolder fills a row and attaches a click listener that hands the bound item back to the
 * caller's lambda.
 */
package kz.ixtario.chocofoodapp.presentation.search.foods.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.highlightIfContains
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.SearchFoodViewholderBinding
import kz.ixtario.chocofoodapp.domain.models.search.SearchFoodResult

class SearchFoodAdapter(
    private val clickListener: (SearchFoodResult) -> Unit
) : ListAdapter<SearchFoodResult, SearchFoodAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SearchFoodViewholderBinding.bind(parent.inflateBinding(R.layout.search_food_viewholder)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(getItem(position)) {
            holder.bind(this)
            // The listener is set again on every bind, so a recycled view reports its current item
            // rather than the one it showed before.
            holder.itemView.setOnClickListener {
                clickListener(this)
            }
        }
    }

    class ViewHolder(private val binding: SearchFoodViewholderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: SearchFoodResult) {
            // Dim items that can't be ordered right now
            binding.container.alpha =
                if (model.isDeliveryAvailable && model.restaurantState == SearchFoodResult.RestaurantState.ACTIVE && model.state == SearchFoodResult.FoodState.ACTIVE) {
                    1.0f
                } else {
                    // Any one failing condition dims the row. For example, an ACTIVE food in a
                    // CLOSED_ON_SCHEDULE restaurant is drawn at 0.3.
                    0.3f
                }
            binding.foodTitle.text =
                model.title.highlightIfContains(model.query, itemView.context)
            binding.costTv.text = model.restaurantTitle
        }
    }


    class DiffCallback : DiffUtil.ItemCallback<SearchFoodResult>() {
        override fun areItemsTheSame(
            oldItem: SearchFoodResult,
            newItem: SearchFoodResult
        ): Boolean {
            // Rows are identified by pk, so a changed item with the same pk is updated in place
            // rather than removed and re-added.
            return oldItem.pk == newItem.pk
        }

        override fun areContentsTheSame(
            oldItem: SearchFoodResult,
            newItem: SearchFoodResult
        ): Boolean {
            // Contents count as unchanged when the hash codes match, and then the row is not
            // rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}

/*
 * Shows review header rows in a RecyclerView. Each holder is given the tab-selection callback, and
 * ListAdapter diffs each new list using the ReviewDetail fields compared below.
 */
package kz.ixtario.chocofoodapp.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderReviewHeaderBinding
import kz.ixtario.chocofoodapp.domain.models.ReviewDetail
import kz.ixtario.chocofoodapp.domain.models.ReviewStatus
import kz.ixtario.chocofoodapp.presentation.viewholders.RestaurantReviewHeaderHolder

class RestaurantReviewAdapter(
    private var onTabSelect: (ReviewStatus) -> Unit
) : ListAdapter<ReviewDetail, RestaurantReviewHeaderHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantReviewHeaderHolder {
        val itemBinding = ViewholderReviewHeaderBinding.bind(parent.inflateBinding(R.layout.viewholder_review_header))
        return RestaurantReviewHeaderHolder(itemBinding, onTabSelect)
    }

    override fun onBindViewHolder(holder: RestaurantReviewHeaderHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<ReviewDetail>() {
        override fun areItemsTheSame(oldItem: ReviewDetail, newItem: ReviewDetail): Boolean {
            // A row counts as the same item only when rating, count and ratingOutOfFive all match.
            // A change in any one of them is therefore treated as a removal plus an insertion
            // rather than an update.
            return oldItem.rating == newItem.rating &&
                    oldItem.count == newItem.count &&
                    oldItem.ratingOutOfFive == newItem.ratingOutOfFive
        }

        override fun areContentsTheSame(oldItem: ReviewDetail, newItem: ReviewDetail): Boolean {
            // Contents count as equal when hash codes match.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}

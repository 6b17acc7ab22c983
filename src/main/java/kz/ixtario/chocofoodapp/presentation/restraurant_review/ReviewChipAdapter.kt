/*
 * Shows review chips through a ListAdapter; submitted lists are diffed off the main thread, and
 * only the chips that changed are rebound.
 */
package kz.ixtario.chocofoodapp.presentation.restraurant_review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.ixtario.chocofoodapp.databinding.ItemNewReviewChipHolderBinding
import kz.ixtario.chocofoodapp.domain.models.review.ReviewChipItem

/**
 * The chips a reviewer picked, shown read-only under a restaurant review.
 */
class ReviewChipAdapter : ListAdapter<ReviewChipItem, ReviewChipHolder>(DiffCallback()) {

    /**
     * The holder also receives the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewChipHolder =
        ReviewChipHolder(
            ItemNewReviewChipHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent.context
        )

    override fun onBindViewHolder(holder: ReviewChipHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<ReviewChipItem>() {
        /**
         * A chip keeps its identity by id; a chip with the same id but changed fields is rebound
         * in place instead of being replaced.
         */
        override fun areItemsTheSame(oldItem: ReviewChipItem, newItem: ReviewChipItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ReviewChipItem, newItem: ReviewChipItem) = oldItem == newItem
    }
}

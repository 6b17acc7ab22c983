/*
 * Shows a list of review chips and reports each tap to the caller's clickListener. Diffing goes
 * through DiffCallback, and each row is a NewReviewChipHolder. Selection is tracked only inside
 * each holder, not in the adapter or the item list.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ItemNewReviewChipHolderBinding
import kz.ixtario.chocofoodapp.domain.models.review.ReviewChipItem

class NewReviewChipAdapter(
    private val clickListener: (ReviewChipItem) -> Unit
) : ListAdapter<ReviewChipItem, NewReviewChipHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewReviewChipHolder {
        return NewReviewChipHolder(
            binding = ItemNewReviewChipHolderBinding.bind(
                parent.inflateBinding(
                    R.layout.item_new_review_chip_holder
                )
            ),
            context = parent.context
        )
    }

    override fun onBindViewHolder(holder: NewReviewChipHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener is set again on each bind so the lambda captures the item now at this
        // position. The holder toggles its look before the callback runs.
        holder.itemView.setOnClickListener {
            holder.changeState()
            clickListener(item)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ReviewChipItem>() {
        override fun areItemsTheSame(oldItem: ReviewChipItem, newItem: ReviewChipItem): Boolean {
            // Both id and title must match, so a renamed chip counts as a different item rather
            // than an updated one.
            return oldItem.id == newItem.id && oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: ReviewChipItem, newItem: ReviewChipItem): Boolean {
            // Content equality rests on ReviewChipItem's hashCode, so items whose hashes collide
            // are treated as unchanged.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}

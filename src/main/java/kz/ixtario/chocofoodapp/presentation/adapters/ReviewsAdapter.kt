/*
 * Shows a paged list of reviews, each row with the author, creation date, star rating, optional
 * text, tag chips and at most one reply. PagingDataAdapter feeds items through DiffCallback, which
 * matches rows by id and treats them as unchanged while their hash codes agree. Each ViewHolder
 * owns its own chip list, laid out with a wrapping flexbox, and wires its complain button once at
 * creation. A complain tap sends the row's adapter position to the handler, not the review's id,
 * so the caller must look the item up itself.
 */
package kz.ixtario.chocofoodapp.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlin.math.ceil
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.ViewholderReviewBinding
import kz.ixtario.chocofoodapp.domain.models.Review
import kz.ixtario.chocofoodapp.domain.models.review.ReviewChipItem
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper
import kz.ixtario.chocofoodapp.presentation.restraurant_review.ReviewChipAdapter

class ReviewsAdapter(
    private val context: Context,
    private val complainClickHandler: (Int) -> Unit,
    ) : PagingDataAdapter<Review, ReviewsAdapter.ViewHolder>(DiffCallback()) {

    companion object : Tagger()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getItem can return null for a placeholder row; in that case nothing is bound and the
         * holder keeps whatever it showed before.
         */
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ViewholderReviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    inner class ViewHolder(val binding: ViewholderReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.tvComplain.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or has not been laid
                // out yet, so taps in that window are dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    complainClickHandler(bindingAdapterPosition)
                }
            }

        }

        // Every view touched here must be reset on each bind because holders are recycled. The
        // username and rating are cleared when null, so the previous review's text or stars do
        // not stay in place.
        fun bind(reviewResult: Review) {
            reviewResult.apply {
                setupChips(reviewResult.chips)

                binding.textviewViewholderReviewUsername.text = reviewResult.userFullName ?: ""
                binding.textviewViewholderReviewTerm.text =
                    DateFormatterHelper.formatDate(binding.root.context, reviewResult.dtCreated)
                // Rounding up means a fractional rating such as 3.2 shows four stars; a null
                // rating shows zero.
                binding.ratingbarViewholderReviewMark.rating = reviewResult.rating?.let {
                    ceil(it.toFloat().toDouble()).toFloat()
                } ?: 0f
                binding.textviewViewholderReviewDescription.setVisible(!content.isNullOrEmpty())
                binding.textviewViewholderReviewDescription.text = content ?: ""

                // Only the first comment is shown as the reply; any later comments are ignored.
                val reply: Review? = reviewResult.reviewComments?.firstOrNull()
                binding.linearlayoutViewholderReviewReply.setVisible(reply != null)

                reply?.let {
                    // The respondent name is always the app name resource, whatever the reply
                    // holds.
                    binding.textviewViewholderReviewReplyRespondent.text =
                        binding.root.context.getString(R.string.app_name)
                    binding.textviewViewholderReviewReplyTerm.text =
                        DateFormatterHelper.formatDate(binding.root.context, reply.dtCreated)
                    binding.textviewViewholderReviewReplyDescription.text = reply.content
                }
            }
        }

        // This property must stay above the init block below, because Kotlin runs initializers in
        // source order and the block hands this adapter to the RecyclerView.
        private val chipAdapter = ReviewChipAdapter()

        init {
            binding.chipRecyclerView.apply {
                layoutManager = FlexboxLayoutManager(this@ReviewsAdapter.context).apply {
                    justifyContent = JustifyContent.FLEX_START
                    alignItems = AlignItems.FLEX_START
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                }
                adapter = chipAdapter
            }
        }

        private fun setupChips(chips: List<ReviewChipItem>) {
            // An empty list collapses the chip row so it takes no space.
            binding.chipRecyclerView.isGone = chips.isEmpty()
            // The list is passed on every bind so a recycled holder drops the previous review's
            // chips.
            chipAdapter.submitList(chips)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Review>() {
        override fun areItemsTheSame(oldItem: Review, newItem: Review): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Review, newItem: Review): Boolean {
            // Rows count as unchanged while their hash codes are equal, so a row is redrawn only
            // when the hash of its Review changes.
            return oldItem.hashCode() == newItem.hashCode()
        }

    }

}

/*
 * Holds one review chip row, showing its title on a fixed light purple background. Unlike the
 * review_order holder, bind here does not reset the background or touch isSelected.
 */
package kz.ixtario.chocofoodapp.presentation.restraurant_review

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.ItemNewReviewChipHolderBinding
import kz.ixtario.chocofoodapp.domain.models.review.ReviewChipItem

class ReviewChipHolder(
    private val binding: ItemNewReviewChipHolderBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root)  {

    var isSelected = false

    fun bind(chip: ReviewChipItem) {
        // The drawable is reapplied on every bind, so a recycled view always gets the same
        // background whatever it showed before.
        binding.chipBackground.background =
            ContextCompat.getDrawable(context, R.drawable.rounded_all_light_purple_20dp)

        binding.chipTitle.setText(chip.title)
    }
}

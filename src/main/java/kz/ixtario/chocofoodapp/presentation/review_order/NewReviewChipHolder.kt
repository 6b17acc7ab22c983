/*
 * Shows one selectable review chip and keeps its selected flag in step with its background. bind
 * resets the chip to unselected, and changeState flips it. Both go through setState, which swaps
 * the drawable and records the flag.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.ItemNewReviewChipHolderBinding
import kz.ixtario.chocofoodapp.domain.models.review.ReviewChipItem

class NewReviewChipHolder(
    private val binding: ItemNewReviewChipHolderBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    var isSelected = false

    fun bind(chip: ReviewChipItem) {
        // Resetting on bind keeps a recycled view from carrying over the previous item's
        // selection, so selection is lost whenever the row is rebound.
        setState(value = false)

        binding.chipTitle.setText(chip.title)
    }

    fun changeState() {
        setState(!isSelected)
    }

    private fun setState(value: Boolean) {
        if (value)
            binding.chipBackground.background =
                ContextCompat.getDrawable(context, R.drawable.rounded_all_light_red_20dp_red_stroke_1dp)
        else
            binding.chipBackground.background =
                ContextCompat.getDrawable(context, R.drawable.rounded_all_white_20dp_grey_stroke_1dp)
        // The flag is updated after the drawable so the two always agree once setState returns.
        isSelected = value
    }
}

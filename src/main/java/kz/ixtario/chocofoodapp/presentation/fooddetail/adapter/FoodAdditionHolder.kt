/*
 * Renders one food addition as a list row whose text is the addition's title followed by its
 * formatted price, with the price part drawn in a separate color. The row's checkbox mirrors the
 * addition's checked flag. Each toggle is reported to the listener together with the row position
 * captured at bind time.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.ViewholderFoodAdditionalsBinding
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.presentation.interfaces.IFoodAdditionalsListener

class FoodAdditionHolder(private val context: Context, private val foodAdditionalsListener : IFoodAdditionalsListener,
                         private val binding : ViewholderFoodAdditionalsBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(addition : Food.Addition?, position : Int) {
        val priceText = context.getString(R.string.text_format_price_addition, addition?.price)
        val combinedText = addition?.title + priceText

        val ss = SpannableString(combinedText)

        // The span covers the first place the price text occurs in the combined string; the price
        // is appended last, so this is normally the suffix.
        val index = combinedText.indexOf(priceText)
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.choco_color9)),
            index, index + priceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.textviewViewholderFoodAdditionalsTitle.text = ss
        // The old listener is removed before setting the checked state, so a recycled row does not
        // report a programmatic state change to the listener with a stale position.
        binding.checkboxViewholderFoodAdditionals.setOnCheckedChangeListener(null)
        binding.checkboxViewholderFoodAdditionals.isChecked = addition?.isCheckedItem ?: false
        // The position is fixed when this lambda is created, so it stays valid only until the row
        // is bound again.
        binding.checkboxViewholderFoodAdditionals.setOnCheckedChangeListener { compoundButton, _ ->
            run {
                foodAdditionalsListener.onAdditionalClicked(compoundButton, position = position)
            }
        }
    }
}

/*
 * Fills one bonus row from a balance history item. The amount gets its color and plus sign from
 * whether the item was spent, followed by the title and a combined date and time. bind sets the
 * amount's color and text, the title and the date on every call, so a recycled holder keeps no
 * values from its previous item.
 */
package kz.ixtario.chocofoodapp.presentation.bonus.adapter.viewholders

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.ViewholderBonusBinding
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem

class BonusViewHolder(private val context: Context, private val binding: ViewholderBonusBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bonus: BalanceUserHistoryItem) {
        // Only an explicit true counts as spent; a null flag takes the earned branch with the plus
        // prefix.
        if (bonus.is_spent == true) {
            binding.textviewViewholderBonusAmount.setTextColor(ContextCompat.getColor(context, R.color.choco_color_black_title))
            // The amount passes through Float and is truncated toward zero to Int, so 150.7 is
            // shown as 150.
            binding.textviewViewholderBonusAmount.text = String.format(context.getString(R.string.text_format_price_without_currency), bonus.amount?.toFloat()?.toInt())
        } else {
            binding.textviewViewholderBonusAmount.setTextColor(ContextCompat.getColor(context, R.color.choco_color34))
            binding.textviewViewholderBonusAmount.text = "+ " + String.format(context.getString(R.string.text_format_price_without_currency), bonus.amount?.toFloat()?.toInt())
        }

        binding.textviewViewholderBonusTitle.text = bonus.title

        // A missing date or time is parsed as an empty string, and the two parsed parts are joined
        // by one space.
        binding.textviewViewholderBonusDate.text = bonus.parseDate(bonus.date ?: "") + " " + bonus.parseTime(bonus.time ?: "")
    }
}

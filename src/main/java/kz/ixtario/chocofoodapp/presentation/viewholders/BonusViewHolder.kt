/*
 * Fills one bonus history row with its title, amount and date, and colours the amount by whether
 * the bonus was spent.
 */
package kz.ixtario.chocofoodapp.presentation.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem

class BonusViewHolder(var context : Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(bonus: BalanceUserHistoryItem) {
        // Because is_spent is compared with true, a null value counts as not spent and gets
        // choco_color18.
        if (bonus.is_spent == true)
        {
            itemView.findViewById<TextView>(R.id.textview_viewholder_bonus_amount).setTextColor(ContextCompat.getColor(context, R.color.choco_color3))
        } else {
            itemView.findViewById<TextView>(R.id.textview_viewholder_bonus_amount).setTextColor(ContextCompat.getColor(context, R.color.choco_color18))
        }
        itemView.findViewById<TextView>(R.id.textview_viewholder_bonus_title).text = bonus.title
        // The amount goes through Float to Int, so any fraction is dropped before formatting: 12.7
        // is shown as 12.
        itemView.findViewById<TextView>(R.id.textview_viewholder_bonus_amount).text = String.format(context.getString(R.string.text_format_price), bonus.amount?.toFloat()?.toInt())
        // A missing date reaches parseDate as an empty string rather than null.
        itemView.findViewById<TextView>(R.id.textview_viewholder_bonus_date).text = bonus.parseDate(bonus.date ?: "")
    }
}

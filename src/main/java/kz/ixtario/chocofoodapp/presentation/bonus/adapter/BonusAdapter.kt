/*
 * Feeds a RecyclerView with balance history items, one row per list entry, all built from the same
 * bonus row layout. onCreateViewHolder inflates that layout and wraps it in a BonusViewHolder.
 * onBindViewHolder hands the item at that position to the holder's bind.
 */
package kz.ixtario.chocofoodapp.presentation.bonus.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderBonusBinding
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem
import kz.ixtario.chocofoodapp.presentation.bonus.adapter.viewholders.BonusViewHolder

class BonusAdapter(private val context: Context, private val bonuses: ArrayList<BalanceUserHistoryItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewholderBonusBinding.bind(parent.inflateBinding(R.layout.viewholder_bonus))

        return BonusViewHolder(context, binding)
    }

    override fun getItemCount(): Int {
        return bonuses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder ignores viewType and only ever returns
        // BonusViewHolder.
        val viewHolder = holder as BonusViewHolder
        val bonus = bonuses[position]

        viewHolder.bind(bonus)
    }
}

/*
 * Shows bank cards in a RecyclerView, where ListAdapter diffs each submitted list against the last
 * one and every created row holder gets the delete callback passed in here.
 */
package kz.ixtario.chocofoodapp.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderBankcardBinding
import kz.ixtario.chocofoodapp.domain.models.BankCard
import kz.ixtario.chocofoodapp.presentation.viewholders.BankCardHolder

class BankCardAdapter(
    private val onDeleteCLick: (Int) -> Unit
): ListAdapter<BankCard, BankCardHolder>(BankCardsDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankCardHolder {
        val itemBinding = ViewholderBankcardBinding.bind(parent.inflateBinding(R.layout.viewholder_bankcard))
        return BankCardHolder(itemBinding, onDeleteCLick)
    }

    override fun onBindViewHolder(holder: BankCardHolder, position: Int) {
        holder.bind(currentList[position])
    }

    class BankCardsDiffCallback : DiffUtil.ItemCallback<BankCard>() {
        override fun areItemsTheSame(oldItem: BankCard, newItem: BankCard): Boolean {
            // Rows are matched by card id, so a card that keeps its id is updated in place rather
            // than removed and reinserted.
            return oldItem.getCardId() == newItem.getCardId()
        }

        override fun areContentsTheSame(oldItem: BankCard, newItem: BankCard): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}

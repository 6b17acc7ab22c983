/*
 * Binds one saved bank card into a RecyclerView row. The row shows a number built from the last
 * four digits, an optional expiry date and a brand icon, and it forwards delete taps by adapter
 * position.
 */
package kz.ixtario.chocofoodapp.presentation.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderBankcardBinding
import kz.ixtario.chocofoodapp.domain.models.BankCard

class BankCardHolder(private val binding: ViewholderBankcardBinding,
                     private val onDeleteClick: (position: Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.framelayoutViewholderBankcardBasic.isClickable = true
        // The listener is set once per holder, not on every bind. The position is read at tap time
        // and skipped when it is NO_POSITION, as while the item is being removed.
        binding.imageviewViewholderBankcardDelete.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onDeleteClick(bindingAdapterPosition)
            }
        }
    }

    fun bind(card: BankCard) {
        initializeData(card)
    }

    private fun initializeData(card: BankCard) {
        binding.textviewViewholderBankcardNumber.text = binding.root.context.getString(R.string.bank_card, card.lastFour)
        // The expiry view is hidden when the date is null or empty.
        binding.tvCardExpire.setVisible(!card.getExpireDate().isNullOrEmpty())
        binding.tvCardExpire.text = card.getExpireDate()
        // VISA and MASTER_CARD get their own icons; any other card type gets the generic credit
        // card icon.
        when (card.cardType) {
            BankCard.CardType.VISA -> binding.imageviewViewholderBankcardType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_card_visa))
            BankCard.CardType.MASTER_CARD -> binding.imageviewViewholderBankcardType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_card_master))
            else -> binding.imageviewViewholderBankcardType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_credit_card_24))
        }
    }
}

/*
 * Shows the user's bank cards as rows, each with a name and a brand icon, and passes a tapped card
 * to an optional callback. ListAdapter uses DiffCallback to work out what changed: cards with the
 * same id count as the same item, and cards with equal hash codes count as unchanged. Every row is
 * inflated from viewholder_choose_payment. Each bind sets the text and icons again and replaces
 * the click listener, so a recycled view never keeps data from an earlier card.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.databinding.ViewholderChoosePaymentBinding
import kz.ixtario.chocofoodapp.domain.models.BankCard

class BankCardChooserAdapter(
    private val bankCardClickListener: ((BankCard) -> Unit)? = null
) : ListAdapter<BankCard, BankCardChooserAdapter.BankCardsViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankCardsViewHolder {
        val binding = ViewholderChoosePaymentBinding.bind(
            parent.inflateBinding(R.layout.viewholder_choose_payment)
        )
        return BankCardsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BankCardsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener is set on every bind so that it captures the card now at this position. A
        // listener set only once would report a stale card after recycling.
        holder.itemView.setOnClickListener {
            // When no callback was given, a tap does nothing.
            bankCardClickListener?.invoke(item)
        }
    }

    inner class BankCardsViewHolder(
        private val binding: ViewholderChoosePaymentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Letter spacing does not depend on the card, so it is set once when the holder is
            // created.
            binding.cardName.setLetterSpacingPx(0.5f)
        }

        fun bind(card: BankCard) {
            // For example, a type value of "VISA" with lastFour 1234 shows "Visa *1234". If
            // cardType is null, the template prints "null" in place of the type name.
            binding.cardName.text =
                "${card.cardType?.value?.lowercase()?.capitalize()} *${card.lastFour}"

            // Visa and Mastercard set ivPaymentIcon, but every other type sets cardLogo. Both
            // views are cleared first so a recycled holder keeps no icon from its previous card.
            binding.ivPaymentIcon.setImageDrawable(null)
            binding.cardLogo.setImageDrawable(null)
            // A null cardType falls to the else branch and gets the generic card icon.
            when (card.cardType) {
                BankCard.CardType.VISA -> {
                    binding.ivPaymentIcon.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_visa_24)
                    )
                }
                BankCard.CardType.MASTER_CARD -> {
                    binding.ivPaymentIcon.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_mastercard)
                    )
                }
                else -> {
                    binding.cardLogo.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_credit_card_24)
                    )
                }
            }

        }

    }

    /**
     * ListAdapter uses these two checks to decide which rows to move, insert or rebind when a new
     * list is submitted.
     */
    class DiffCallback() : DiffUtil.ItemCallback<BankCard>() {
        override fun areItemsTheSame(oldItem: BankCard, newItem: BankCard): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BankCard, newItem: BankCard): Boolean {
            // Contents are compared only by hashCode, so a row is rebound only when BankCard's
            // hash changes.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}

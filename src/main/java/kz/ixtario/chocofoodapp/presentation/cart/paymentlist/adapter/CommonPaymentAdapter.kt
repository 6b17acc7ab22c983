/*
 * Lists payment options as rows with an icon and a title. A radio mark is shown on the option
 * whose title equals the stored selection, and a tap reports the row's adapter position.
 * submitList replaces the whole list and redraws every row. updateSelected only stores the new
 * title, so the marks change at the next rebind, for example after submitList. Each holder
 * attaches its click handler once, when it is created.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.databinding.ViewholderChoosePaymentBinding
import kz.ixtario.chocofoodapp.domain.models.payment.Payment

class CommonPaymentAdapter(
    private val onClick: (position: Int) -> Unit
) : RecyclerView.Adapter<CommonPaymentAdapter.CommonPaymentViewHolder>() {

    private var list = listOf<Payment>()
    /**
     * Holds the title of the chosen option. bind compares it with each payment's localized title.
     */
    private var selected = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonPaymentViewHolder =
        CommonPaymentViewHolder(
            ViewholderChoosePaymentBinding.bind(parent.inflateBinding(R.layout.viewholder_choose_payment))
        )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CommonPaymentViewHolder, position: Int) {
        // getOrNull leaves the row unbound if the position falls outside the current list.
        val item = list.getOrNull(position) ?: return
        holder.bind(item)
    }

    fun submitList(newList: List<Payment>) {
        list = newList
        // Every row is rebound, which also refreshes the radio marks after a call to
        // updateSelected.
        notifyDataSetChanged()
    }

    /**
     * No notify call is made here, so rows already on screen keep their old mark until they are
     * rebound.
     */
    fun updateSelected(selected: String) {
        this.selected = selected
    }

    inner class CommonPaymentViewHolder(val binding: ViewholderChoosePaymentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.cardName.setLetterSpacingPx(0.5f)
            binding.root.setOnClickListener {
                // Taps are ignored while the holder has no position, for example while it is being
                // removed.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onClick(absoluteAdapterPosition)
            }
        }

        fun bind(payment: Payment) {
            binding.ivPaymentIcon.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, payment.getIcon())
            )
            binding.cardName.text = payment.getTitle(binding.root.context)
            // The match uses the localized title text, so the selected value must be exactly the
            // string getTitle returns in the current language.
            if (selected == payment.getTitle(binding.root.context))
                binding.cardLogo.setImageResource(R.drawable.ic_radio_select)
            else
                binding.cardLogo.setImageResource(R.drawable.ic_radio_select_default)
        }
    }
}

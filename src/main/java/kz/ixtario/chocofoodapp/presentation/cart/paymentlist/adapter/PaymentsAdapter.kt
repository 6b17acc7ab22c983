/*
 * Shows exactly one row for the payment option given at construction and calls a no-argument
 * callback when that row is tapped. getItemCount always returns SINGLE_ITEM, so onBindViewHolder
 * binds the same Option to the single holder. setViews sets the title and icon for CashPaymentType
 * or ChocoPaymentType. For any other Option it changes nothing, and the row keeps the contents it
 * was inflated with.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.databinding.ViewholderChoosePaymentBinding
import kz.ixtario.chocofoodapp.presentation.cart.paymentlist.PaymentChooserFragment

class PaymentsAdapter(
    private val adapter: PaymentChooserFragment.Option,
    private val clickListener: () -> Unit
) : RecyclerView.Adapter<PaymentsAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewholderChoosePaymentBinding.bind(
            parent.inflateBinding(R.layout.viewholder_choose_payment)
        )
        // ViewHolder is a nested class rather than an inner one, so the listener is passed in
        // because the holder cannot reach the adapter's fields.
        return ViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(adapter)
    }

    /**
     * The count never depends on the data, so there is always one row for the single Option.
     */
    override fun getItemCount(): Int = SINGLE_ITEM

    class ViewHolder(
        private val binding: ViewholderChoosePaymentBinding,
        private val listener: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener receives no position or option, because the row can only stand for the
            // Option this adapter was built with.
            binding.root.setOnClickListener {
                listener()
            }
            binding.cardName.setLetterSpacingPx(0.5f)
        }

        fun bind(adapterType: PaymentChooserFragment.Option) {
            setViews(adapterType)
        }

        private fun setViews(adapterType: PaymentChooserFragment.Option) {
            // Only the title and ivPaymentIcon are set here, and cardLogo is never changed.
            if (adapterType == PaymentChooserFragment.Option.CashPaymentType) {
                binding.cardName.text = itemView.context.getString(R.string.text_cash)
                binding.ivPaymentIcon.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_cash)
                )
            } else if (adapterType == PaymentChooserFragment.Option.ChocoPaymentType) {
                binding.cardName.text = itemView.context.getString(R.string.text_rahmet_payment)
                binding.ivPaymentIcon.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_choco)
                )
            }
        }

    }

    companion object {
        /**
         * This is the fixed row count returned by getItemCount.
         */
        const val SINGLE_ITEM = 1
    }
}

/*
 * Shows the line items of one order in a list. ListAdapter diffs each submitted list by item id,
 * and the ViewHolder styles its views once when it is created. On each bind it fills in the count,
 * name and line total, plus an extra text block built from the item's modifications and additions.
 * Whether that block is empty also sets the row's alignment, so rows without extras stay
 * vertically centred.
 */
package kz.ixtario.chocofoodapp.presentation.history.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.formatAmount
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderOrderItemsBinding
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2.OrderItem

class OrderItemsAdapter : ListAdapter<OrderItem, OrderItemsAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ViewholderOrderItemsBinding.bind(parent.inflateBinding(R.layout.viewholder_order_items)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    inner class ViewHolder(val binding: ViewholderOrderItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This styling does not depend on the item, so it runs once per created holder instead of
         * on every bind.
         */
        init {
            binding.tvCounter.setLetterSpacingPx(0.5f)
            binding.tvTitle.setLetterSpacingPx(0.5f)
            binding.tvAdditions.setLetterSpacingPx(0.1f)
            binding.tvPrice.setLetterSpacingPx(0.1f)
            // The counter badge gets a rounded, overlay-coloured background that is built in code
            // rather than taken from the layout.
            binding.flCounter.background = GradientDrawable().apply {
                cornerRadius = binding.root.resources.getDimension(R.dimen.cr_radius_small)
                setColor(
                    ColorStateList.valueOf(
                        binding.root.resources.getColor(R.color.color_bg_overlay)
                    )
                )
            }
        }

        fun bind(item: OrderItem) {
            binding.tvCounter.text = "${item.count}x"
            binding.tvTitle.text = item.item
            // The shown price is the line total. A price of 1500 with a count of 2 becomes 3000,
            // which is formatted and placed into the tenge amount string.
            binding.tvPrice.text =
                binding.root.context.getString(R.string.amount_in_tenge, (item.price * item.count).formatAmount())

            setAdditionals(item)
        }

        private fun setAdditionals(item: OrderItem) {
            val additionalText = getAdditionalText(item)
            // With no extra text the row content is centred vertically; otherwise it aligns to the
            // start.
            binding.root.gravity =
                if (additionalText.isEmpty()) Gravity.CENTER_VERTICAL else Gravity.START

            binding.tvAdditions.apply {
                text = additionalText
                setVisible(additionalText.isNotEmpty())
            }
        }

        private fun getAdditionalText(orderItem: OrderItem): String {

            val stringBuilder = StringBuilder()

            // Each modification becomes "<count>x <title>", with newlines between entries of this
            // list and none after its last entry.
            orderItem.modifications.forEachIndexed { idx, modification ->
                stringBuilder.append("${modification.count}x ${modification.title}")
                if (idx != orderItem.modifications.size - 1) stringBuilder.append("\n")
            }

            // Additions carry no count here, so each one is shown with a fixed count of 1.
            orderItem.additions.forEachIndexed { idx, addition ->
                stringBuilder.append("1x ${addition.addition}")
                if (idx != orderItem.additions.size - 1) stringBuilder.append("\n")
            }

            // An item with no modifications and no additions yields an empty string, and
            // setAdditionals then hides the extras view.
            return stringBuilder.toString()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<OrderItem>() {
        override fun areItemsTheSame(
            oldItem: OrderItem,
            newItem: OrderItem,
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: OrderItem,
            newItem: OrderItem,
        ): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}

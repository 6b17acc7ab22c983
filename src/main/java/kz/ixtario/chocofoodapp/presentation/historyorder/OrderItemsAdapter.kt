/*
 * Shows an order's line items in a RecyclerView. Each row has the line total, a "count x name"
 * title and a block listing its modifications and additions. Because this is a ListAdapter,
 * submitted lists are diffed in the background, matching rows by oid and comparing their content
 * through getPrimaryHashCode.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.ViewholderOrderItemBinding
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2

class OrderItemsAdapter : ListAdapter<OrderDetailResponseItemV2.OrderItem, OrderItemsAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Keeps the parent's context so it can resolve string resources while binding.
     */
    inner class ViewHolder(
        private val binding: ViewholderOrderItemBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OrderDetailResponseItemV2.OrderItem) {
            binding.apply {
                // The line total is the unit price times the count, inserted as text into the
                // price string resource.
                itemPriceTv.text = context.getString(R.string.fragment_repay_order_price, (item.price*item.count).toString())
                itemNaveTv.text = "${item.count} x ${item.item}"
                additionsTv.text = getAdditionalText(item)
            }
        }

        /**
         * Each modification adds a "count x title" line, and each addition always counts as one.
         * For example, a modification with count 2 titled Cheese plus an addition Sauce gives "2 x
         * Cheese \n1 x Sauce \n". With neither, the result is an empty string.
         */
        private fun getAdditionalText(orderItem: OrderDetailResponseItemV2.OrderItem): String {
            var result = ""

            // Handle custom modifications
            orderItem.modifications.forEach { customModification ->
                result += "${customModification.count} x ${customModification.title} \n"
            }

            // Handle custom additions
            orderItem.additions.forEach { customAddition ->
                result += "1 x ${customAddition.addition} \n"
            }

            return result
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewholderOrderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(item = it) }
    }

    class DiffCallback : DiffUtil.ItemCallback<OrderDetailResponseItemV2.OrderItem>() {
        /**
         * Rows count as the same item when their oid matches.
         */
        override fun areItemsTheSame(oldItem: OrderDetailResponseItemV2.OrderItem, newItem: OrderDetailResponseItemV2.OrderItem): Boolean {
            return oldItem.oid == newItem.oid
        }

        override fun areContentsTheSame(oldItem: OrderDetailResponseItemV2.OrderItem, newItem: OrderDetailResponseItemV2.OrderItem): Boolean {
            // If two items have equal hashes but differ in fields outside that hash, the row is
            // not rebound.
            return oldItem.getPrimaryHashCode() == newItem.getPrimaryHashCode()
        }
    }
}

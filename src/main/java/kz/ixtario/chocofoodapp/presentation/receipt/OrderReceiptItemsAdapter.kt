/*
 * Binds a list of NewReceiptDetail lines into item_order_receipt rows; setData replaces the whole
 * list and redraws every row.
 */
package kz.ixtario.chocofoodapp.presentation.receipt

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.core.extensions.formatAmount
import kz.ixtario.chocofoodapp.databinding.ItemOrderReceiptBinding
import kz.ixtario.chocofoodapp.domain.models.NewReceiptDetail

/**
 * Lines of a fiscal receipt: the title and the price of each line.
 */
class OrderReceiptItemsAdapter : RecyclerView.Adapter<OrderReceiptItemsAdapter.ViewHolder>() {

    /**
     * The adapter's own list: setData copies the caller's elements, so later changes to the
     * caller's list show only after another setData.
     */
    private val items = mutableListOf<NewReceiptDetail>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<NewReceiptDetail>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemOrderReceiptBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NewReceiptDetail) = with(binding) {
            tvName.text = item.title
            // formatAmount turns the price into display text, and the same text fills both tvPrice
            // and tvTotal.
            tvPrice.text = item.price.formatAmount()
            tvTotal.text = item.price.formatAmount()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemOrderReceiptBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}

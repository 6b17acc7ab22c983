/*
 * Shows an order's items in a RecyclerView, with one header row above them and one footer row with
 * the total below them. The header and footer are not kept as separate state: they are placeholder
 * OrderItems with ids -1 and -2 inserted into the same list. getItemViewType maps those ids to
 * view types, and onCreateViewHolder turns each type into the matching holder.
 */
package kz.ixtario.chocofoodapp.presentation.completionorder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes

/**
 * The add methods change this list in place, so the caller's list gains the placeholders too.
 * Prices arrive as strings and are parsed only when the footer is bound.
 */
class OrderItemAdapter(var orderItemsList: MutableList<OrderResponseItemHermes.OrderItem>?,
                       var context: Context,
                       var deliveryPrice: String,
                       var totalPrice: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }

    override fun getItemViewType(position: Int): Int {
        // Placeholder items with id -1 and -2 stand for the header and the footer
        val isHeaderFooterView = orderItemsList?.get(position)?.id
        return when (isHeaderFooterView) {
            -1 -> TYPE_HEADER
            -2 -> TYPE_FOOTER
            else -> TYPE_ITEM
        }
    }


    /**
     * Neither add method calls a notify method, so both should run before the adapter is attached
     * or be followed by a notify call. Calling one of them twice inserts a second placeholder.
     */
    fun initiateAddHeader() {
        orderItemsList?.add(0, OrderResponseItemHermes.OrderItem(id = -1))
    }

    fun initiateAddFooter() {
        val lastPosition = orderItemsList?.size ?: 0
        orderItemsList?.add(lastPosition, OrderResponseItemHermes.OrderItem(id = -2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val headerView: View =
                    LayoutInflater.from(context).inflate(R.layout.viewholder_completion_order_header, parent, false)
                OrderItemHeaderHolder(headerView)
            }
            TYPE_FOOTER -> {
                val footerView: View =
                    LayoutInflater.from(context).inflate(R.layout.viewholder_completion_order_footer, parent, false)
                OrderItemFooterHolder(context, footerView)
            }
            else -> {
                val view: View =
                    LayoutInflater.from(context).inflate(R.layout.viewholder_completion_order, parent, false)
                OrderItemHolder(context, view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderItemFooterHolder)
            // Sums the two price strings as floats and truncates the result: totalPrice "1500" and
            // deliveryPrice "300.5" give 1800.5, shown as 1800. A string that is not a number
            // makes toFloat throw. The header holder falls through both branches, so nothing is
            // bound to it.
            holder.bind((totalPrice.toFloat() + deliveryPrice.toFloat()).toInt())
        else if (holder is OrderItemHolder)
            orderItemsList?.get(position)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return orderItemsList?.size ?: 2
    }

}

/*
 * RecyclerView adapter that lists order items, creating a HistoryOrderItemHolder for each inflated
 * row and binding the item at each position. Each holder receives this adapter's orderItems list,
 * which it uses to find the last row.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes.OrderItem

class HistoryOrderItemsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var orderItems = ArrayList<OrderItem>()
    /**
     * Set only by the secondary constructor. Creating rows after using the no-argument constructor
     * without assigning it throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    constructor(context: Context, orderItems: java.util.ArrayList<OrderItem>) : this() {
        this.context = context
        this.orderItems = orderItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.viewholder_history_order_item, parent, false)
        return HistoryOrderItemHolder(view, context, orderItems)
    }

    override fun getItemCount(): Int {
        return orderItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val historyOrderViewHolder = holder as HistoryOrderItemHolder
        val historyOrderItem = orderItems.get(position)
        historyOrderViewHolder.bind(historyOrderItem)
    }
}

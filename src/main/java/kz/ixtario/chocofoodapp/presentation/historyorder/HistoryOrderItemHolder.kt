/*
 * Binds one item of a past order into a RecyclerView row: title, formatted total price and count,
 * an availability label, a rounded image loaded through Picasso, and a divider. bind runs these
 * steps in a fixed order. The divider step reads adapterPosition and the orderItems list shared
 * with the adapter, so it can hide the line under the last row.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes.OrderItem

class HistoryOrderItemHolder(var view: View, var context: Context, var orderItems: java.util.ArrayList<OrderItem>) : RecyclerView.ViewHolder(view) {

    fun bind(historyOrderItem: OrderItem) {
        initializeOrderItemBasicInformation(historyOrderItem)
        initializeOrderItemAvailable(historyOrderItem)
        initializeOrderItemImage(historyOrderItem)
        initializeDivider()
    }

    private fun initializeOrderItemImage(historyOrderItem: OrderItem) {
        // Items without an image, or with an empty one, show the placeholder.
        if (historyOrderItem.image != null && !historyOrderItem.image!!.isEmpty()) {
            val picasso = Picasso.with(context)
            // A failed load also falls back to the placeholder. Corners are rounded with radius 5
            // and margin 5.
            picasso.load(historyOrderItem.image).placeholder(R.drawable.all_image_placeholder)
                    .error(R.drawable.all_image_placeholder)
                    .transform(RoundedCornersTransformation(5, 5))
                    .into(view.findViewById(R.id.imageview_viewholder_history_order_item_image) as ImageView)
        } else {
            val imageView = view.findViewById(R.id.imageview_viewholder_history_order_item_image) as ImageView
            // Cancelling any pending load for this reused view stops an earlier row's image from
            // landing on it after the placeholder is set.
            Picasso.with(context).cancelRequest(imageView)
            imageView.setImageResource(R.drawable.all_image_placeholder)
        }
    }

    private fun initializeOrderItemBasicInformation(historyOrderItem: OrderItem) {
        // Each view is looked up with a nullable cast, so a missing id only skips that field.
        val orderItemName = view.findViewById(R.id.textview_viewholder_history_order_item_name) as TextView?
        orderItemName?.text = historyOrderItem.title
        val orderItemPrice = view.findViewById(R.id.textview_viewholder_history_order_item_price) as TextView?
        orderItemPrice?.text = context.getString(R.string.text_format_price, historyOrderItem.totalPrice)
        val orderItemAmount = view.findViewById(R.id.textview_viewholder_history_order_item_amount) as TextView?
        orderItemAmount?.text = context.getString(R.string.fragment_history_order_item_count, historyOrderItem.count)
    }

    private fun initializeOrderItemAvailable(historyOrderItem: OrderItem) {
        // The label is hidden only when state equals the name of State.active. Any other state,
        // including null, shows it.
        if (historyOrderItem.state == OrderItem.State.active.name) {
            val orderItemAvailable = view.findViewById(R.id.textview_viewholder_history_order_item_available) as TextView?
            orderItemAvailable?.visibility = View.GONE
        } else {
            val orderItemAvailable = view.findViewById(R.id.textview_viewholder_history_order_item_available) as TextView?
            orderItemAvailable?.visibility = View.VISIBLE
        }
    }

    private fun initializeDivider() {
        // With 3 items, positions 0 and 1 show the divider and position 2 hides it, so no line is
        // drawn under the last row.
        if (adapterPosition != orderItems.size - 1) {
            val textViewDivider: View = view.findViewById<View>(R.id.view_viewholder_history_order_item_divider)
            textViewDivider.visibility = View.VISIBLE
        } else {
            val textViewDivider: View = view.findViewById<View>(R.id.view_viewholder_history_order_item_divider)
            textViewDivider.visibility = View.GONE
        }
    }
}

/*
 * Fills one order row with the item's title, count and price, plus a text block that lists its
 * additions and modifications.
 */
package kz.ixtario.chocofoodapp.presentation.completionorder

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes

class OrderItemHolder(var context: Context, view: View) : RecyclerView.ViewHolder(view) {

    fun bind(orderItem: OrderResponseItemHermes.OrderItem) {
        itemView.findViewById<TextView>(R.id.textview_viewholder_completion_order_title).text = orderItem.title
        itemView.findViewById<TextView>(R.id.textview_viewholder_completion_order_amount).text =
            orderItem.count.toString()
        // Shows the line total with the unit price in brackets: totalPrice 1000 and price 500 give
        // "1000 (500)", followed by a space and the symbole_tenge string.
        itemView.findViewById<TextView>(R.id.textview_viewholder_completion_order_price).text =
            orderItem.totalPrice.toString() + " (" + orderItem.price.toString() + ")" + " " + context.getString(R.string.symbole_tenge)

        // Each addition adds a line with a fixed 1x, and each modification adds a line with its
        // own count. One addition Cheese and one modification Sauce with count 2 give "\n +Cheese
        // 1x\n +Sauce 2x". If both lists are empty, the text stays empty.
        var food_category_options_modifications = "";
        for (item in orderItem.additions) {
            food_category_options_modifications += "\n +" + item.title + " 1x"
        }
        for (item in orderItem.modifications) {
            food_category_options_modifications += "\n +" + item.title + " " + item.count + "x"
        }

        itemView.findViewById<TextView>(R.id.textview_viewholder_food_modification_title).text =
            food_category_options_modifications;
    }
}

/*
 * Footer row that shows a whole-number order total, a space, then the symbole_tenge string
 * resource; the adapter passes in the already-summed item and delivery price.
 */
package kz.ixtario.chocofoodapp.presentation.completionorder

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R

class OrderItemFooterHolder(var context: Context, view: View) : RecyclerView.ViewHolder(view) {

    fun bind(totalPrice: Int) {
        itemView.findViewById<AppCompatTextView>(R.id.textview_viewholder_completion_order_footer_total_price).text =
            totalPrice.toString() + " " + context.getString(R.string.symbole_tenge)
    }
}

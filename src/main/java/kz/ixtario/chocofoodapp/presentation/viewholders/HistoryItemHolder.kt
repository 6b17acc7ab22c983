/*
 * Fills one order-history row in a RecyclerView with the restaurant name, item count and sum,
 * short date, order code and a colored status label. bind runs initializeData and then attaches
 * the click listener. initializeData cancels any countdown left in timer and writes the text and
 * status. If the order is repayable and was created less than minutes_constant ago, it starts a
 * per-second countdown that overwrites the status text and switches the row to repay colors;
 * otherwise it applies default colors. Row clicks and countdown expiry are both reported to the
 * listener.
 */
package kz.ixtario.chocofoodapp.presentation.viewholders

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.IHistoryOrderClickListener

/**
 * Holds the context and listener for the whole life of the holder, so the same listener receives
 * clicks and timer expiry for every item bound here.
 */
class HistoryItemHolder(var context: Context, var listener: IHistoryOrderClickListener, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{


    fun bind(historyItem: HistoryItem){
        initializeData(historyItem)
        initializeListeners()

    }

    /**
     * Status must be written before the color step, because initializeRepayColors overrides the
     * status text color that initializeStatus sets.
     */
    fun initializeData(historyItem: HistoryItem){
        // A recycled holder may still have a running countdown from an earlier item, and that
        // countdown would keep writing into this row's status text.
        timer?.cancel()
        timer = null
        initializeBasicInformation(historyItem)
        initializeStatus(historyItem)

        // Elapsed time is now minus creation time in ms. Created 5 minutes ago gives 300000 <
        // 1200000, the repay branch; 25 minutes ago gives 1500000, the default branch.
        if(Calendar.getInstance().time.time - DateFormatterHelper.formatDateToLong(historyItem.datetime_created ?: "") < minutes_constant){
            if(historyItem.is_repayable){
                initializeRepayTimer(historyItem)
                initializeRepayColors()
            }else{
                initializeDefaultColors()
            }
        }else{
            initializeDefaultColors()
        }

    }

    /**
     * Kept on the holder only so the next initializeData can cancel it.
     */
    internal var timer: CountDownTimer? = null

    fun initializeRepayTimer(historyItem: HistoryItem){
        // The duration is the time left in the window. For an order created 5 minutes ago it is
        // 1200000 - 300000 = 900000 ms, ticking every second. Any timer already held is
        // cancelled in initializeData before this runs.
        timer = object: CountDownTimer(minutes_constant - (Calendar.getInstance().time.time - DateFormatterHelper.formatDateToLong(historyItem.datetime_created ?: "")), 1000){
            // Tells the listener the window has closed; this holder does not itself switch the row
            // back to default colors.
            override fun onFinish() {
                listener.onTimerExpired()
                timer?.cancel()
            }

            // The remaining ms are stored as a Calendar time and read back as minute and second
            // fields, e.g. 754000 ms shows as 12 and 34.
            override fun onTick(millisUntilFinished: Long) {
                var calendar = Calendar.getInstance()
                calendar.timeInMillis = millisUntilFinished

                // Qualified itemView is needed inside the anonymous timer object. The format
                // string receives the label plus zero-padded minutes and seconds.
                this@HistoryItemHolder.itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_status).text = context.getString(R.string.fragment_history_list_item_status_timer, "Ожидает оплаты", "${String.format("%02d", calendar.get(Calendar.MINUTE))}", "${String.format("%02d", calendar.get(Calendar.SECOND))}")

            }
        }.start()
    }

    // Repay window after order creation: 20 minutes in milliseconds
    private val minutes_constant = 1200000

    /**
     * Each field is rewritten on every bind, so a recycled view never keeps text from a previous
     * order.
     */
    fun initializeBasicInformation(historyItem: HistoryItem){
        itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_name).text = historyItem.restaurant_name
        // Joins "/ ", the formatted item count and the formatted sum; total_price is truncated by
        // toInt, so 2590.7 shows as 2590.
        itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_price).text = "/ ${String.format(context.getString(R.string.fragment_history_list_fooditems), historyItem.orderitems_count)} ${String.format(context.getString(R.string.fragment_history_list_sum), historyItem.total_price?.toInt())}"
        // A missing creation date is passed to the formatter as an empty string.
        itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_date).text = DateFormatterHelper.formatDateToShort(historyItem.datetime_created ?: "")
        itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_code).text = context.getString(R.string.fragment_history_list_item_code, historyItem.code.toString())
    }

    /**
     * Each branch sets the text color as a side effect and yields the label. An unknown or null
     * status yields an empty label and sets no color.
     */
    fun initializeStatus(historyItem: HistoryItem){
        itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_status).text = when(historyItem.status){
            "new" -> {
                itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_status).setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                "Новый"
            }
            "payment_process" -> {
                itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_status).setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                "Ожидает оплаты"
            }
            "approved" -> {
                itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_status).setTextColor(ContextCompat.getColor(context, R.color.color_rating_bar_activated))
                "Подтвержден"
            }
            "process" -> {
                itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_status).setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                "В обработке"
            }
            "cancelled_process" -> {
                itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_status).setTextColor(ContextCompat.getColor(context, R.color.choco_color_main_red))
                "Отмена ресторана"
            }
            "restaurant" -> {
                itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_status).setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                "В ресторане"
            }
            "delivered" -> {
                itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_status).setTextColor(ContextCompat.getColor(context, R.color.color_rating_bar_activated))
                "Доставляется"
            }
            "completed" -> {
                itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_status).setTextColor(ContextCompat.getColor(context, R.color.color_rating_bar_activated))
                "Завершен"
            }
            "cancelled" -> {
                itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_status).setTextColor(ContextCompat.getColor(context, R.color.choco_color_main_red))
                "Отменен"
            }
            else -> {""}
        }
    }

    /**
     * Leaves the status text color alone, so the color chosen in initializeStatus stays visible.
     */
    fun initializeDefaultColors(){
        itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_history_order_basic).setBackgroundColor(ContextCompat.getColor(context, R.color.choco_color2))
        itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_date).setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
        itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_name).setTextColor(ContextCompat.getColor(context, R.color.choco_color1))
        itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_price).setTextColor(ContextCompat.getColor(context, R.color.choco_color1))
        itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_code).setTextColor(ContextCompat.getColor(context, R.color.choco_color_main_red))
    }

    /**
     * Unlike the default set, this also recolors the status text, replacing the status-specific
     * color while the countdown runs.
     */
    fun initializeRepayColors(){
        itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_history_order_basic).setBackgroundColor(ContextCompat.getColor(context, R.color.choco_color_dark_red))
        itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_date).setTextColor(ContextCompat.getColor(context, R.color.choco_color2))
        itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_name).setTextColor(ContextCompat.getColor(context, R.color.choco_color2))
        itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_price).setTextColor(ContextCompat.getColor(context, R.color.choco_color2))
        itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_code).setTextColor(ContextCompat.getColor(context,  R.color.choco_color2))
        itemView.findViewById<TextView>(R.id.textview_viewholder_history_order_status).setTextColor(ContextCompat.getColor(context, R.color.choco_color_speech_bubble))
    }

    fun initializeListeners(){
        // Only the basic layout is clickable, not the whole itemView. The listener is set again on
        // every bind.
        itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_history_order_basic).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // adapterPosition is read at click time, so it reflects the item's current place in the
        // adapter.
        listener.onViewClicked(adapterPosition, view!!)
    }
}

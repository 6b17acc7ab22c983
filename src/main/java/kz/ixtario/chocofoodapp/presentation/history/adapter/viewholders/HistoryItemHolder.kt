/*
 * Shows one order-history entry as a RecyclerView row and reports taps back to the owner by
 * adapter position. The click listener is wired once, when the holder is built. After that, the
 * adapter calls bind for each item it places in the row. bind fills the restaurant name, price and
 * date texts, picks the status badge's label, text colour and background from the raw status
 * string, and then sets fixed colours on the row background and the three other text views.
 * Because holders are recycled, every bind rewrites these views from the current item.
 */
package kz.ixtario.chocofoodapp.presentation.history.adapter.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.ViewholderHistoryOrderBinding
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper
import kz.ixtario.chocofoodapp.presentation.helpers.number.NumberFormatterHelper

/**
 * The holder keeps the generated view binding for direct view access. historyOrderClick receives a
 * position rather than a HistoryItem, so the owner must look the item up in its own list.
 */
class HistoryItemHolder(
    private val binding: ViewholderHistoryOrderBinding,
    private val historyOrderClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is attached once per holder, not on every bind, and holds no item reference. A
     * recycled holder therefore reports whichever position it is bound to at the moment of the
     * tap.
     */
    init {
        itemView.setOnClickListener {
            // bindingAdapterPosition is read at click time. It is RecyclerView.NO_POSITION (-1)
            // when the holder is not currently bound to an adapter position, and that value is
            // passed through to the callback unchanged.
            historyOrderClick.invoke(bindingAdapterPosition)
        }
    }

    /**
     * This is the single public entry point the adapter calls when a row is reused or first shown.
     * All of the work is delegated to initializeData.
     */
    fun bind(
        historyItem: HistoryItem
    ) {
        initializeData(historyItem)
    }

    /**
     * The three steps write mostly separate properties. The first sets texts, the second sets the
     * status view's text, colour and background, and the last sets colours on the other views.
     * Their order therefore does not change the outcome.
     */
    private fun initializeData(
        historyItem: HistoryItem
    ) {
        initializeBasicInformation(historyItem)
        initializeStatus(historyItem)
        initializeDefaultColors()
    }

    private fun initializeBasicInformation(
        historyItem: HistoryItem
    ) {
        // restaurantName is assigned as-is, so a null name leaves the TextView empty.
        binding.textviewViewholderHistoryOrderName.text = historyItem.restaurantName
        // The price is converted with toInt before formatting, so any fraction is dropped; for a
        // Double, 1499.9 becomes 1499. A null totalPrice is shown as 0. The formatted number fills
        // the localized template through String.format.
        binding.textviewViewholderHistoryOrderPrice.text = String.format(
            itemView.context.getString(R.string.fragment_history_list_sum_string),
            NumberFormatterHelper.formatPrice(historyItem.totalPrice?.toInt() ?: 0)
        )
        // Both date helpers parse the same raw string, and their outputs are joined with a single
        // space. Only the month formatter receives a context. A null datetimeCreated is passed on
        // as an empty string, so what appears in that case depends on how each helper handles
        // empty input.
        binding.textviewViewholderHistoryOrderDate.text =
            DateFormatterHelper.formatDateMonth(
                historyItem.datetimeCreated ?: "",
                binding.textviewViewholderHistoryOrderDate.context
            ) +
                " " +
                DateFormatterHelper.formatDateTime(
                    historyItem.datetimeCreated ?: ""
                )
    }

    /**
     * The when expression does two things. It returns the label that becomes the badge text, and
     * inside each branch it sets the badge's text colour and background before returning that
     * label.
     */
    private fun initializeStatus(
        historyItem: HistoryItem
    ) {
        // Matching is exact and case-sensitive on the raw status. A null status, or any status not
        // listed, falls to the else branch. That branch only sets empty text and changes neither
        // colour nor background.
        binding.textviewViewholderHistoryOrderStatus.text = when (historyItem.status) {
            "new" -> {
                // The default badge style is white text on the red background. Every branch uses
                // it except payment_process and the three cancellation statuses.
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_red_background
                )
                itemView.context.getString(R.string.fragment_history_order_status_new)
            }
            "payment_process" -> {
                // payment_process is the only status drawn on the purple background.
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_purple_background
                )
                itemView.context.getString(R.string.fragment_history_order_status_payment_process)
            }
            "process" -> {
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_red_background
                )
                itemView.context.getString(R.string.fragment_history_order_status_process)
            }
            "restaurant_rejected" -> {
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_red_background
                )
                // restaurant_rejected shows the same created label as cancelled_process, so the
                // two read identically on screen.
                itemView.context.getString(R.string.fragment_history_order_status_created)
            }
            "cancelled" -> {
                // cancelled, operator_cancelled and restaurant_auto_cancell are the only statuses
                // that use choco_color9 text on the gray background. Each of them has its own
                // label.
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.choco_color9
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_gray_background
                )
                itemView.context.getString(R.string.fragment_history_order_status_cancelled)
            }
            "not_paid" -> {
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_red_background
                )
                itemView.context.getString(R.string.fragment_history_order_status_not_paid)
            }
            "approved" -> {
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_red_background
                )
                itemView.context.getString(R.string.fragment_history_order_status_approved)
            }
            "restaurant" -> {
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_red_background
                )
                itemView.context.getString(R.string.fragment_history_order_status_restaurant)
            }
            "sent_to_delivery" -> {
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_red_background
                )
                itemView.context.getString(R.string.fragment_history_order_status_sent_to_delivery)
            }
            "delivered" -> {
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_red_background
                )
                itemView.context.getString(R.string.fragment_history_order_status_delivered)
            }
            "completed" -> {
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_red_background
                )
                itemView.context.getString(R.string.fragment_history_order_status_completed)
            }
            "buyout" -> {
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_red_background
                )
                itemView.context.getString(R.string.fragment_history_order_status_buyout)
            }
            "in_restaurant" -> {
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_red_background
                )
                // in_restaurant reuses the restaurant label, so it looks the same as the
                // restaurant status.
                itemView.context.getString(R.string.fragment_history_order_status_restaurant)
            }
            "delivering" -> {
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_red_background
                )
                // delivering reuses the delivered label, so in-transit and delivered orders show
                // the same text.
                itemView.context.getString(R.string.fragment_history_order_status_delivered)
            }
            "cancelled_process" -> {
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_red_background
                )
                // cancelled_process keeps the default red style and the created label, unlike the
                // other cancellation statuses, which are gray.
                itemView.context.getString(R.string.fragment_history_order_status_created)
            }
            "restaurant_accepted" -> {
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_red_background
                )
                // restaurant_accepted shares the approved label with the approved status.
                itemView.context.getString(R.string.fragment_history_order_status_approved)
            }
            "operator_cancelled" -> {
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.choco_color9
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_gray_background
                )
                itemView.context.getString(R.string.fragment_history_order_status_operator_cancelled)
            }
            "restaurant_auto_cancell" -> {
                binding.textviewViewholderHistoryOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.choco_color9
                    )
                )
                binding.textviewViewholderHistoryOrderStatus.setBackgroundResource(
                    R.drawable.history_orders_status_gray_background
                )
                // The status string has the spelling auto_cancell, and it must match the incoming
                // value exactly. Changing either the string or the incoming value alone sends such
                // orders to the else branch.
                itemView.context.getString(R.string.fragment_history_order_status_restaurant_auto_cancell)
            }
            else -> ""
        }
    }

    /**
     * This applies the same colours on every bind, so none of these views keep colours from a
     * previously bound item. The status TextView is left alone here, which means its colours come
     * only from initializeStatus.
     */
    private fun initializeDefaultColors() {
        // The row's basic-info container gets the choco_color2 background regardless of the
        // order's status.
        binding.linearlayoutViewholderHistoryOrderBasic.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context, R.color.choco_color2
            )
        )
        // The date uses the gray subtitle colour, while the name and price below share the black
        // title colour.
        binding.textviewViewholderHistoryOrderDate.setTextColor(
            ContextCompat.getColor(
                itemView.context, R.color.choco_color_gray_subtitle
            )
        )
        binding.textviewViewholderHistoryOrderName.setTextColor(
            ContextCompat.getColor(
                itemView.context, R.color.choco_color_black_title
            )
        )
        binding.textviewViewholderHistoryOrderPrice.setTextColor(
            ContextCompat.getColor(
                itemView.context, R.color.choco_color_black_title
            )
        )
    }
}

/*
 * Shows a paged list of active orders, each row with the restaurant title, image and status line,
 * and swaps the image for a countdown when the order has a live ETA. PagingDataAdapter feeds items
 * to onBindViewHolder. That method hands each item to ActiveOrderViewHolder.bind together with the
 * shared onTimerFinished callback, and it wires the row click to activeOrderClick. bind uses
 * canETAShowed to choose one of two layouts for a row, and setStatus maps the order status to a
 * string and a color. DiffCallback lets paging match rows by id and redraw a row only when its
 * model is no longer equal.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderActiveOrderBinding
import kz.ixtario.chocofoodapp.domain.models.historyitem.StatusOfOrder
import kz.ixtario.chocofoodapp.presentation.models.ActiveOrderModel
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

/**
 * activeOrderClick defaults to null, and then row taps do nothing. onTimerFinished is required and
 * is passed unchanged to every row that shows an ETA.
 */
class ActiveOrdersAdapter(
    private var activeOrderClick: ((ActiveOrderModel) -> Unit)? = null,
    private val onTimerFinished: () -> Unit
) : PagingDataAdapter<ActiveOrderModel, ActiveOrdersAdapter.ActiveOrderViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: ActiveOrderViewHolder, position: Int) {
        // getItem returns null for a placeholder slot that paging has not loaded yet, and such a
        // row is neither bound nor given a click listener.
        getItem(position)?.let { activeOrder ->
            holder.bind(item = activeOrder, onTimerFinished = onTimerFinished)
            // The listener is replaced on every bind because holders are recycled. It captures
            // this activeOrder, so a reused view reports the order it now shows and not an earlier
            // one.
            holder.itemView.setOnClickListener {
                activeOrderClick?.invoke(activeOrder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveOrderViewHolder {
        // attachToParent is false because RecyclerView adds the view itself. parent is still
        // passed so the root's layout params are built for it.
        val binding = ViewholderActiveOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ActiveOrderViewHolder(binding)
    }

    class ActiveOrderViewHolder(
        private val binding: ViewholderActiveOrderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ActiveOrderModel, onTimerFinished: () -> Unit) {
            binding.restTitle.text = item.restaurantTitle
            // Coil loads the image with a crossfade and falls back to the placeholder drawable if
            // the request fails.
            binding.restImage.load(data = item.restaurantImage) {
                crossfade(true)
                error(R.drawable.all_image_placeholder)
            }
            // Example: a NEW order with an active eta takes this branch and shows the countdown.
            // The same order once COMPLETED, or with a null eta, takes the else branch and shows
            // the image.
            if (canETAShowed(item = item)) {
                setStatus(
                    statusTV = binding.restStatus,
                    item = item,
                    context = itemView.context,
                    statusText = itemView.context.getString(R.string.active_order_viewholder_status_text)
                )
                setETA(
                    order = item,
                    etaView = binding,
                    onTimerFinished = onTimerFinished
                )
            } else {
                setStatus(binding.restStatus, item, itemView.context)
                // Both branches set the visibility of restImage and eta, so a recycled holder
                // never keeps the view chosen for the previous order.
                setRestImage(item, binding)
            }

        }

        /**
         * True only when all three hold: eta is present, eta.isActive() returns true, and the
         * status is neither CANCELLED nor COMPLETED. Any other status, including the other
         * cancelled variants, passes the status check.
         */
        private fun canETAShowed(item: ActiveOrderModel): Boolean {
            val eta = item.eta
            return eta != null && eta.isActive() &&
                    item.status != StatusOfOrder.CANCELLED && item.status != StatusOfOrder.COMPLETED
        }

        private fun setRestImage(
            image: ActiveOrderModel,
            restImageView: ViewholderActiveOrderBinding
        ) {
            restImageView.restImage.load(data = image.restaurantImage) {
                crossfade(true)
                error(R.drawable.all_image_placeholder)
            }
            restImageView.restImage.setVisible(true)
            restImageView.eta.setVisible(false)
        }

        private fun setETA(
            order: ActiveOrderModel,
            etaView: ViewholderActiveOrderBinding,
            onTimerFinished: () -> Unit
        ) {
            // eta is read into a local because a property of another class cannot be smart-cast to
            // non-null, and the elvis gives the compiler that guarantee.
            val eta = order.eta ?: return
            etaView.eta.setVisible(true)
            etaView.restImage.setVisible(false)
            // The eta view receives both the eta and onTimerFinished, so every row with a running
            // countdown shares the adapter's single callback.
            etaView.eta.setEtaWithListener(eta, onTimerFinished)
        }


        private fun setStatus(
            statusTV: TextView,
            item: ActiveOrderModel,
            context: Context,
            statusText: String = String.empty()
        ) {
            // Each listed status sets a string resource and a text color. PAYMENT_PROCESS is the
            // one status colored with choco_color3, and every other listed status uses
            // choco_color9.
            when (item.status) {
                StatusOfOrder.NEW -> {
                    statusTV.setText(R.string.fragment_history_order_status_new)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))

                }
                StatusOfOrder.PROCESS -> {
                    statusTV.setText(R.string.fragment_history_order_status_process)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                StatusOfOrder.SENT_TO_DELIVERY -> {
                    statusTV.setText(R.string.fragment_history_order_status_sent_to_delivery)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                StatusOfOrder.DELIVERING -> {
                    statusTV.setText(R.string.fragment_history_order_status_delivered)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                StatusOfOrder.APPROVED -> {
                    statusTV.setText(R.string.fragment_history_order_status_approved)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                StatusOfOrder.COMPLETED -> {
                    statusTV.setText(R.string.fragment_history_order_status_completed)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                StatusOfOrder.CANCELLED -> {
                    statusTV.setText(R.string.fragment_history_order_status_cancelled)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                StatusOfOrder.RESTAURANT -> {
                    statusTV.setText(R.string.fragment_history_order_status_restaurant)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                StatusOfOrder.RESTAURANT_ACCEPTED -> {
                    statusTV.setText(R.string.fragment_history_order_status_approved)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                StatusOfOrder.RESTAURANT_REJECTED -> {
                    statusTV.setText(R.string.fragment_history_order_status_created)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                StatusOfOrder.RESTAURANT_AUTO_CANCELL -> {
                    statusTV.setText(R.string.fragment_history_order_status_restaurant_auto_cancell)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                StatusOfOrder.DELIVERED -> {
                    statusTV.setText(R.string.fragment_history_order_status_delivered)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                StatusOfOrder.CANCELLED_PROCESS -> {
                    statusTV.setText(R.string.fragment_history_order_status_created)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                StatusOfOrder.OPERATOR_CANCELLED -> {
                    statusTV.setText(R.string.fragment_history_order_status_operator_cancelled)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                StatusOfOrder.IN_RESTAURANT -> {
                    statusTV.setText(R.string.fragment_history_order_status_restaurant)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                StatusOfOrder.PAYMENT_PROCESS -> {
                    statusTV.setText(R.string.fragment_history_order_status_payment_process)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color3))
                }
                StatusOfOrder.NOT_PAID -> {
                    statusTV.setText(R.string.fragment_history_order_status_not_paid)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                StatusOfOrder.BUYOUT -> {
                    statusTV.setText(R.string.fragment_history_order_status_buyout)
                    statusTV.setTextColor(ContextCompat.getColor(context, R.color.choco_color9))
                }
                else -> Unit
            }
        }
    }

    /**
     * Rows are matched by id, so an order whose status or eta changes keeps its row and is only
     * rebound. areContentsTheSame relies on ActiveOrderModel's equals to decide whether that
     * rebind is needed.
     */
    class DiffCallback : DiffUtil.ItemCallback<ActiveOrderModel>() {
        override fun areItemsTheSame(oldItem: ActiveOrderModel, newItem: ActiveOrderModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ActiveOrderModel, newItem: ActiveOrderModel): Boolean {
            return oldItem == newItem
        }
    }
}

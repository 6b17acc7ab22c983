/*
 * Shows a list of cancel reasons as radio-style rows, with at most one row marked as chosen.
 * ListAdapter diffs each submitted list through DiffCallback, onCreateViewHolder inflates a row,
 * and bind picks the radio icon by comparing the row's position with the shared clickedPosition
 * field. A tap redraws the old and new rows, stores the new position, then passes the tapped
 * reason to the constructor callback.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder.orderCancel.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderChooseOrderCancelReasonBinding
import kz.ixtario.chocofoodapp.domain.models.order.OrderCancelReason

class OrderCancelReasonAdapter(
    private val orderCancelReasonClickListener : (cancelReason : OrderCancelReason) -> Unit
)  : ListAdapter<OrderCancelReason, OrderCancelReasonAdapter.OrderCancelReasonViewHolder>(DiffCallback()){

    /**
     * -1 means no row is selected yet. The choice is kept as a position rather than a reason id,
     * so it stays with the slot if a new list is submitted.
     */
    private var clickedPosition : Int = -1

    inner class OrderCancelReasonViewHolder(private val binding: ViewholderChooseOrderCancelReasonBinding)
        : RecyclerView.ViewHolder(binding.root){

        fun bind(reason: OrderCancelReason){
            binding.orderReasonName.text = reason.title
            if (absoluteAdapterPosition == clickedPosition){
                binding.selectedOrderReasonIcon.setImageResource(R.drawable.ic_radio_select)
            }
            else {
                binding.selectedOrderReasonIcon.setImageResource(R.drawable.ic_radio_select_default)
            }

            binding.root.setOnClickListener {
                // The previously chosen row is redrawn first so its icon goes back to the default,
                // then the newly chosen row is redrawn to show the selected icon.
                notifyItemChanged(clickedPosition)
                clickedPosition = absoluteAdapterPosition
                notifyItemChanged(clickedPosition)
                orderCancelReasonClickListener.invoke(reason)
            }
        }
    }

    class DiffCallback() : DiffUtil.ItemCallback<OrderCancelReason>(){
        override fun areItemsTheSame(
            oldItem: OrderCancelReason,
            newItem: OrderCancelReason
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: OrderCancelReason,
            newItem: OrderCancelReason
        ): Boolean {
            // A row is rebound only when its title differs; whether two entries are the same
            // reason is decided by id in areItemsTheSame.
            return oldItem.title == newItem.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderCancelReasonViewHolder {
        val binding = ViewholderChooseOrderCancelReasonBinding.bind(
            parent.inflateBinding(R.layout.viewholder_choose_order_cancel_reason)
        )
        return OrderCancelReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderCancelReasonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

/*
 * Feeds a list of cart events to CartEventHolder rows through ListAdapter, which diffs each
 * submitted list and redraws only the rows that changed. The four click callbacks are handed to
 * every holder when it is created. They therefore receive adapter positions, and the caller maps
 * those back to items.
 */
package kz.ixtario.chocofoodapp.presentation.cart.adapter.events

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderIncreaseDecreasePositionBinding
import kz.ixtario.chocofoodapp.domain.models.DataHolderCartEvent

class CartEventsAdapter(
    private val onItemClicked: ((Int) -> Unit)? = null,
    private val onIncreaseCountClicked: ((Int) -> Unit),
    private val onDecreaseCountClicked: ((Int) -> Unit),
    private val onInfoClicked: ((View, Int) -> Unit)
) : ListAdapter<DataHolderCartEvent, CartEventHolder>(DiffCallback()) {

    /**
     * Rows are matched by foodId, so a change in count is treated as an update of the same row
     * rather than a removal plus an insertion. Contents count as unchanged when the two items'
     * hash codes are equal, and in that case the row is not rebound.
     */
    class DiffCallback : DiffUtil.ItemCallback<DataHolderCartEvent>() {
        override fun areItemsTheSame(
            oldItem: DataHolderCartEvent,
            newItem: DataHolderCartEvent
        ) = oldItem.foodId == newItem.foodId

        override fun areContentsTheSame(
            oldItem: DataHolderCartEvent,
            newItem: DataHolderCartEvent
        ) = oldItem.hashCode() == newItem.hashCode()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartEventHolder {
        val binding =
            ViewholderIncreaseDecreasePositionBinding::bind.invoke(
                parent.inflateBinding(R.layout.viewholder_increase_decrease_position)
            )

        return CartEventHolder(
            binding,
            onItemClicked,
            onIncreaseCountClicked,
            onDecreaseCountClicked,
            onInfoClicked
        )
    }

    /**
     * The id equals the position, so it follows the row's index rather than its foodId.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(holder: CartEventHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

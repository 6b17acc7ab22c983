/*
 * Lists cart items with minus and plus buttons. It extends ListAdapter, so a submitted list is
 * diffed by DiffCallback off the main thread and only changed rows rebind. onCreateViewHolder
 * inflates the row and enlarges the touch area of both buttons. onBindViewHolder binds the item
 * through FoodCartItemHolder and sets touch listeners that pass the bound item to the optional
 * decrease and increase callbacks. When a callback is null, its button still consumes touches but
 * does nothing.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.core.extensions.setAccessibleTouchArea
import kz.ixtario.chocofoodapp.databinding.ViewholderFoodCartItemBinding
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.viewholders.FoodCartItemHolder

class FoodCartItemsAdapter(
    private val cartItemIncreased: ((item: CartItem) -> Unit)? = null,
    private val cartItemDecreased:  ((item: CartItem) -> Unit)? = null
) : ListAdapter<CartItem, FoodCartItemHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodCartItemHolder {
        val binding = parent.inflateBinding(
            R.layout.viewholder_food_cart_item
        ).run {
            ViewholderFoodCartItemBinding.bind(this)
        }
        // The two buttons get mirrored arguments: the second and fourth values are the same for
        // both, and the first and third are swapped between them.
        binding.foodCartMinusButton.setAccessibleTouchArea(16, 22, 41, 22)
        binding.foodCartPlusButton.setAccessibleTouchArea(41, 22, 16, 22)
        return FoodCartItemHolder(binding)
    }

    override fun onBindViewHolder(holder: FoodCartItemHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Returning true on ACTION_DOWN keeps the later events of the gesture, ACTION_UP included,
        // coming to this listener. The callback fires once per release, and any other action is
        // reported as unhandled. Each bind replaces the listener, so it always captures the item
        // bound at that moment.
        holder.binding.foodCartMinusButton.setOnTouchListener { _, e ->
            when (e?.action) {
                MotionEvent.ACTION_UP -> {
                    cartItemDecreased?.invoke(item)
                    true
                }
                MotionEvent.ACTION_DOWN -> {
                    true
                }
                else -> false
            }
        }
        holder.binding.foodCartPlusButton.setOnTouchListener { _, e ->
            when (e?.action) {
                MotionEvent.ACTION_UP -> {
                    cartItemIncreased?.invoke(item)
                    true
                }
                MotionEvent.ACTION_DOWN -> {
                    true
                }
                else -> false
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<CartItem>() {
        override fun areItemsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}

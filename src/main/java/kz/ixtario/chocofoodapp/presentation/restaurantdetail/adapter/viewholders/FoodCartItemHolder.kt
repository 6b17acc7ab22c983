/*
 * Shows one cart entry inside a food row: bind hands the item to a private helper that writes the
 * selected count, the item price with a fixed suffix, and the chosen extras.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.databinding.ViewholderFoodCartItemBinding
import kz.ixtario.chocofoodapp.domain.models.CartItem

class FoodCartItemHolder(
    internal val binding: ViewholderFoodCartItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(cartItem: CartItem) = with(binding) {
        initiateBindData(cartItem)
    }

    private fun initiateBindData(cartItem: CartItem) = with(binding) {
        foodCartCountNumber.text = cartItem.selectedCount.toString()
        textviewViewholderRestaurantFoodCartPrice.text = "${cartItem.itemPrice} тг"
        // Each extra becomes a "count x title" line, and the lines are joined by newlines, so no
        // extras gives empty text.
        foodCartDescriptionTextView.text = cartItem.additionalsArrayList.map { "${it.count} x ${it.title}" }.joinToString(separator = "\n")
    }

}

/*
 * Lists a restaurant's promotions with ListAdapter, diffing submitted lists through
 * PromotionByRestaurantDiffCallback. onCreateViewHolder builds a RestaurantPromotionItemHolder
 * with the parent's context. onBindViewHolder binds the promotion and makes the whole row pass it
 * to onPromotionClick when tapped.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderRestaurantPromotionItemBinding
import kz.ixtario.chocofoodapp.domain.models.promotions.PromotionByRestaurant
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.viewholders.RestaurantPromotionItemHolder

class RestaurantPromotionAdapter(
    private val onPromotionClick: (promotion: PromotionByRestaurant) -> Unit
) : ListAdapter<PromotionByRestaurant, RestaurantPromotionItemHolder>(
    PromotionByRestaurantDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantPromotionItemHolder {
        val binding = ViewholderRestaurantPromotionItemBinding.bind(
            parent.inflateBinding(R.layout.viewholder_restaurant_promotion_item)
        )
        return RestaurantPromotionItemHolder(parent.context, binding)
    }

    override fun onBindViewHolder(holder: RestaurantPromotionItemHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener is set on every bind so that it captures the promotion now at this
        // position, not one from an earlier use of the recycled holder.
        holder.itemView.setOnClickListener {
            onPromotionClick.invoke(item)
        }
    }

    class PromotionByRestaurantDiffCallback : DiffUtil.ItemCallback<PromotionByRestaurant>() {
        override fun areItemsTheSame(oldItem: PromotionByRestaurant, newItem: PromotionByRestaurant): Boolean {
            // Identity is the pair of title and shortTitle. Two promotions with the same title but
            // a different shortTitle count as different items, so a change is shown as a removal
            // plus an insertion.
            return oldItem.title == newItem.title && oldItem.shortTitle == newItem.shortTitle
        }

        override fun areContentsTheSame(oldItem: PromotionByRestaurant, newItem: PromotionByRestaurant): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}

/*
 * Shows food items as fixed-width cards in a ListAdapter, which diffs updates first by id and then
 * by equality. Each card shows the lower of the regular and promotional price as the current
 * price. The higher price is shown struck through only when the promotion is strictly cheaper. The
 * image is loaded with Coil, and a tap anywhere on the card goes to the onClick callback with the
 * bound item. Card width and spacing are set once per holder from the parent's measured width.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import kotlin.math.max
import kotlin.math.min
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderCollectionFoodBinding
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood

class FoodAdapter(private val onClick: (food: CollectionFood) -> Unit) :
    ListAdapter<CollectionFood, FoodAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(val binding: ViewholderCollectionFoodBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The strike-through is set once per holder because it does not depend on the item.
            binding.tvFoodPriceWithPromotion.paintFlags = binding.tvFoodPriceWithPromotion.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        fun bind(collectionFood: CollectionFood) = with(binding) {
            // The listener is reset on every bind, so a recycled holder reports the item it now
            // shows rather than an earlier one.
            root.setOnClickListener { onClick(collectionFood) }
            // A null promotion becomes Int.MAX_VALUE, so min falls back to the regular price. For
            // example, price 1500 and promo 1200 give 1200, and price 1500 with a null promo gives
            // 1500.
            tvFoodPrice.text =
                root.context.getString(
                    R.string.amount_in_tenge,
                    min(collectionFood.price, collectionFood.priceWithPromotion ?: Int.MAX_VALUE).toString()
                )
            tvFoodPriceWithPromotion.run {
                text = root.context.getString(
                    R.string.amount_in_tenge,
                    max(collectionFood.price, collectionFood.priceWithPromotion ?: Int.MIN_VALUE).toString()
                )
                // With price 1500 and promo 1200, this view shows 1500 struck through. With promo
                // 1800 or null, it is hidden, even though its text was still set.
                setVisible(collectionFood.priceWithPromotion != null && collectionFood.priceWithPromotion < collectionFood.price)
            }
            tvFoodTitle.text = collectionFood.title

            ivFood.load(collectionFood.image) {
                crossfade(true)
                placeholder(R.drawable.all_image_placeholder)
                error(R.drawable.all_image_placeholder)
                fallback(R.drawable.all_image_placeholder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewholderCollectionFoodBinding.bind(parent.inflateBinding(R.layout.viewholder_collection_food)).apply {
                val itemLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
                // The width is 40% of the parent's width when the holder is created, so a parent
                // measured at 1000px gives a 400px card. The width is not recomputed on bind.
                itemLayoutParams.width = (parent.measuredWidth * 0.4).toInt()
                itemLayoutParams.setMargins(
                    0,
                    0,
                    8.dpToPx,
                    0
                )
                root.layoutParams = itemLayoutParams
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class DiffCallback : DiffUtil.ItemCallback<CollectionFood>() {
        /**
         * Identity depends only on id, so an item whose fields change keeps its holder and is
         * rebound rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: CollectionFood, newItem: CollectionFood): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CollectionFood, newItem: CollectionFood): Boolean {
            return oldItem == newItem
        }
    }
}

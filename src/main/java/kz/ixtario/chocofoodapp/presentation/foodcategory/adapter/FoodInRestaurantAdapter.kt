/*
 * Shows food items as fixed-width cards in a ListAdapter diffed by id and then by equality. Each
 * card has either an add button or quantity controls. Bind fills a current price and a
 * struck-through old price, and tints the current price depending on whether a promotion is shown.
 * It also loads the image with Coil and swaps between the add button and the counter based on the
 * item's cart items. Four callbacks, for the card tap, the add button, increase and decrease, each
 * receive the bound item.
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
import kz.ixtario.chocofoodapp.core.extensions.visible
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderUpsaleBinding
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood
import kz.ixtario.chocofoodapp.presentation.views.RoundedSelectorBackgroundDrawable

class FoodInRestaurantAdapter(
    private val onClick: (food: CollectionFood) -> Unit,
    private val onItemClick: (collectionFood: CollectionFood) -> Unit,
    private val onItemDecreaseClick: (collectionFood: CollectionFood) -> Unit,
    private val onItemIncreaseClick: (collectionFood: CollectionFood) -> Unit
) :
    ListAdapter<CollectionFood, FoodInRestaurantAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(val binding: ViewholderUpsaleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.tvUpsaleFoodDiscountedPrice.paintFlags =
                binding.tvUpsaleFoodDiscountedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // The add/remove container background is built once per holder from a radius
            // dimension, with the same content colour passed for both colour arguments.
            binding.flContainerAddRemove.background =
                RoundedSelectorBackgroundDrawable.createRoundedSelector(
                    binding.root.context.resources.getDimension(R.dimen.cr_radius_xlarge),
                    binding.root.context.resources.getColor(R.color.color_bg_сontent),
                    binding.root.context.resources.getColor(R.color.color_bg_сontent)
                )

            binding.tvUpsaleFoodPrice.setLetterSpacingPx(0.15f)
            binding.tvUpsaleFoodTitle.setLetterSpacingPx(0.3f)
        }

        fun bind(collectionFood: CollectionFood) = with(binding) {
            // All four listeners are reassigned on each bind, so a recycled holder forwards the
            // item it currently shows.
            root.setOnClickListener { onClick(collectionFood) }
            ivAddButton.setOnClickListener { onItemClick(collectionFood) }

            btnUpsaleIncrease.setOnClickListener { onItemIncreaseClick(collectionFood) }
            btnUpsaleDecrease.setOnClickListener { onItemDecreaseClick(collectionFood) }

            // A null promotion falls back to Int.MIN_VALUE, so max returns the regular price. For
            // example, price 2000 and promo 1600 show 2000 here, struck through.
            tvUpsaleFoodDiscountedPrice.text =
                root.context.getString(
                    R.string.amount_in_tenge,
                    max(collectionFood.price, collectionFood.priceWithPromotion ?: Int.MIN_VALUE)
                        .toString()
                )
            tvUpsaleFoodDiscountedPrice.setVisible(
                collectionFood.priceWithPromotion != null && collectionFood.priceWithPromotion < collectionFood.price
            )

            // Here a null promotion falls back to Int.MAX_VALUE, so min picks the cheaper value.
            // For example, price 2000 and promo 1600 give 1600, and a null promo gives 2000.
            tvUpsaleFoodPrice.text = root.context.getString(
                R.string.amount_in_tenge,
                min(collectionFood.price, collectionFood.priceWithPromotion ?: Int.MAX_VALUE).toString()
            )
            // This reads the visibility set just above, so it must stay after that setVisible
            // call. A visible old price gives the accent colour, otherwise the primary text colour
            // is used.
            tvUpsaleFoodPrice.setTextColor(
                if (tvUpsaleFoodDiscountedPrice.visible) root.context.resources.getColor(R.color.color_accent_food) else root.context.resources.getColor(R.color.color_text_primary)
            )

            tvUpsaleFoodTitle.text = collectionFood.title

            ivUpsaleFood.load(collectionFood.image) {
                // allowHardware(false) makes Coil decode to a software bitmap instead of a
                // hardware one.
                allowHardware(false)
                crossfade(true)
                placeholder(R.drawable.placeholder_food)
                error(R.drawable.placeholder_food)
                fallback(R.drawable.placeholder_food)
            }

            // Sums selectedCount over the cart items, so counts 1 and 2 show 3. Null cartItems
            // turn into the text "null", but the counter is hidden in that case.
            tvUpsaleCount.text = collectionFood.cartItems?.sumOf { it.selectedCount }.toString()
            // The two visibility conditions are complements, so exactly one of the counter and the
            // add button is shown.
            llUpsaleCountController.setVisible(!collectionFood.cartItems.isNullOrEmpty())
            ivAddButton.setVisible(collectionFood.cartItems.isNullOrEmpty())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewholderUpsaleBinding.bind(parent.inflateBinding(R.layout.viewholder_upsale)).apply {
                val itemLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
                // The width is fixed at creation as 40% of the parent's measured width, so 900px
                // gives 360px. The right margin of 8.dpToPx spaces neighbouring cards.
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
        override fun areItemsTheSame(oldItem: CollectionFood, newItem: CollectionFood): Boolean {
            // Only id decides identity, so a changed cart count rebinds the same holder instead of
            // replacing it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CollectionFood, newItem: CollectionFood): Boolean {
            return oldItem == newItem
        }
    }
}

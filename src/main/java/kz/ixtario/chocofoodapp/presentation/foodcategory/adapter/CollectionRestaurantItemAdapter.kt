/*
 * Shows restaurant items as horizontal cards, each sized to 70% of the parent's width, with a tap
 * callback for the card and a favourite-toggle callback for the heart. ListAdapter diffs items by
 * restaurant pk. When only the favourite flag changed, the callback emits the payload true, so the
 * partial bind updates just the heart and skips a full rebind. On a heart tap the holder flips its
 * own selected state right after calling onLikeClick, so the screen responds before any model
 * update comes back through submitList.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.loadWithGif
import kz.ixtario.chocofoodapp.core.extensions.roundTo
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.ViewholderRestaurantComplexBinding
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

/**
 * onClick gets the item and its adapter position. onLikeClick gets the item, the heart's selected
 * state before the tap flips it, the position and an empty string.
 */
class CollectionRestaurantItemAdapter(
    private val onClick: (ComplexRestaurant, Int) -> Unit,
    private val onLikeClick: (ComplexRestaurant, Boolean, Int, String) -> Unit,
) : ListAdapter<ComplexRestaurant, CollectionRestaurantItemAdapter.CategoryOfRestaurantItemHolder>(CategoryOfRestaurantItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryOfRestaurantItemHolder {
        val binding = ViewholderRestaurantComplexBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The width comes from the parent's measured width, so it relies on the parent having been
        // measured already. For example, a 1000 px parent gives a 700 px card with an 8 dp end
        // margin. The cast assumes the inflated root carries margin layout params.
        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            width = (parent.measuredWidth * 0.7).toInt()
            setMargins(
                0,
                0,
                8.dpToPx,
                0
            )
        }
        return CategoryOfRestaurantItemHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryOfRestaurantItemHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Empty payloads fall back to super, which ends in the two-argument overload for a full bind.
     * A first payload of true, produced by getChangePayload, only re-reads isFavorite into the
     * heart. Any other payload leaves the holder as it is.
     */
    override fun onBindViewHolder(holder: CategoryOfRestaurantItemHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else if (payloads[0] == true) getItem(position)?.restaurant?.isFavorite?.let {
            holder.bindFavoriteState(it)
        }
    }

    inner class CategoryOfRestaurantItemHolder(private val binding: ViewholderRestaurantComplexBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(restaurant: ComplexRestaurant) {
            binding.relativelayoutViewholderRestaurantBasic
                .setOnClickListener {
                    // The holder may already be detached from the adapter when the click arrives,
                    // so stale clicks are dropped.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    onClick(
                        restaurant,
                        bindingAdapterPosition
                    )
                }
            initializeImage(restaurant)
            initializeDescriptionText(restaurant)
            initializeBackground(restaurant)
            initializeInitialHeartImage(restaurant)
            initializePromo(restaurant)
            // The selected state is read before initializeHeartImage flips it. For example, an
            // unselected heart reports false to onLikeClick and then turns selected.
            binding.frameLayoutFavorite
                .setOnClickListener {
                    onLikeClick(
                        restaurant,
                        binding.frameLayoutFavorite
                            .isSelected,
                        bindingAdapterPosition,
                        String.empty()
                    )
                    initializeHeartImage()
                    animateHeartOnClick()
                }
        }

        private fun initializePromo(restaurant: ComplexRestaurant) {
            // Null promotions become an empty list. bringToFront keeps the promo view drawn above
            // its siblings.
            this.binding.promo.setData(restaurant.restaurant.promotions ?: listOf())
            this.binding.promo.bringToFront()
        }

        fun bindFavoriteState(isFavorite: Boolean) {
            binding.frameLayoutFavorite.isSelected = isFavorite
        }

        private fun animateHeartOnClick() {
            // The icon grows to 120% over 120 ms, then the end action scales it back to normal
            // size with the default duration.
            binding.favoriteIcon.animate()
                .scaleX(1.2f)
                .scaleY(1.2f)
                .setDuration(120)
                .withEndAction {
                    binding.favoriteIcon.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                }
        }

        /**
         * Only the exact state "active" shows the card normally. Both branches set the logo
         * filter, the alpha and the label visibility, so a recycled holder never keeps the look of
         * a previous item.
         */
        private fun initializeBackground(complexRestaurant: ComplexRestaurant) {
            with(binding) {
                if (complexRestaurant.restaurant.state == "active") {
                    imageviewViewholderRestaurantLogo.colorFilter = null
                    linearlayoutViewholderRestaurantInformation.alpha = 1f
                    textviewViewholderRestaurantState.visibility = View.INVISIBLE
                } else {
                    // Any other state tints the logo, dims the information block to 30% opacity
                    // and shows the state label.
                    imageviewViewholderRestaurantLogo.setColorFilter(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.choco_dark_background
                        )
                    )
                    linearlayoutViewholderRestaurantInformation.alpha = 0.3f
                    textviewViewholderRestaurantState.visibility = View.VISIBLE
                    initializeStateText(complexRestaurant)
                }
            }
        }

        private fun initializeStateText(complexRestaurant: ComplexRestaurant) {
            with(binding) {
                // A state not listed here leaves the label's text unchanged.
                when (complexRestaurant.restaurant.state) {
                    "not_working_with_us" -> textviewViewholderRestaurantState.text =
                        binding.root.context.getString(R.string.restaurant_item_not_working_with_us)

                    "closed_on_schedule" -> textviewViewholderRestaurantState.text =
                        binding.root.context.getString(R.string.restaurant_item_closed_on_schedule)

                    "filling_content" -> textviewViewholderRestaurantState.text =
                        binding.root.context.getString(R.string.restaurant_item_filling_content)

                    "on_automation" -> textviewViewholderRestaurantState.text =
                        binding.root.context.getString(R.string.restaurant_item_on_automation)

                    "does_not_respond" -> textviewViewholderRestaurantState.text =
                        binding.root.context.getString(R.string.restaurant_item_does_not_respond)

                    "delivery_does_not_work" -> textviewViewholderRestaurantState.text =
                        binding.root.context.getString(R.string.restaurant_item_delivery_does_not_work)

                    "closed_by_themselves" -> textviewViewholderRestaurantState.text =
                        binding.root.context.getString(R.string.restaurant_item_closed_by_themselves)

                    "closed_for_price_change" -> textviewViewholderRestaurantState.text =
                        binding.root.context.getString(R.string.restaurant_item_closed_for_price_change)

                    "closed_for_repairs" -> textviewViewholderRestaurantState.text =
                        binding.root.context.getString(R.string.restaurant_item_closed_for_repairs)
                }
            }
        }

        private fun initializeDescriptionText(complexRestaurant: ComplexRestaurant) {
            with(binding) {
                textviewViewholderRestaurantTitle.text = complexRestaurant.restaurant.title
                textviewViewholderRestaurantDeliveryTime.text =
                    complexRestaurant.getDeliveryLimitList()
                // Converts the rating from a 0–100 scale to 0–5. For example, 87 * 5 / 100f =
                // 4.35, which is then passed to roundTo(1). A result of 0 hides the rating view.
                val rating = complexRestaurant.restaurant.rating * 5 / 100f
                val ratingAsRange = rating.roundTo(1)
                textviewViewholderRestaurantRatingAmount.apply {
                    text = ratingAsRange.toString()
                    // hide the rating when it rounds to zero
                    setVisible(ratingAsRange != 0f)
                }
                textviewViewholderRestaurantDeliveryTime.setTextColor(
                    binding.root.context.resources.getColor(R.color.color_blue)
                )
                val timeIcon =
                    AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_time)
                timeIcon?.setTint(
                    binding.root.context.resources.getColor(R.color.color_blue)
                )
                textviewViewholderRestaurantDeliveryTime
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        timeIcon,
                        null,
                        null,
                        null
                    )

                // A charge of 0 shows the "free" string in the positive colour. Any other value is
                // formatted into amount_in_tenge in the primary text colour. The bicycle icon is
                // tinted to match the text.
                val charge = complexRestaurant.getDeliveryMaxCost()

                tvDeliveryCost.text =
                    if (charge == 0) binding.root.context.getString(R.string.free)
                    else binding.root.context.getString(R.string.amount_in_tenge, charge.toString())

                val color = binding.root.context.resources.getColor(
                    if (charge == 0) R.color.color_positive else R.color.color_text_primary
                )
                tvDeliveryCost.setTextColor(color)

                val deliveryIcon = AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.ic_delivery_bicycle
                )?.also { it.setTint(color) }

                deliveryIcon?.setBounds(
                    0,
                    0,
                    deliveryIcon.intrinsicWidth,
                    deliveryIcon.intrinsicHeight
                )

                AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_vertical_divider)
                    ?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                tvDeliveryCost.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    deliveryIcon,
                    null,
                    null,
                    null
                )
            }
        }

        private fun initializeImage(complexRestaurant: ComplexRestaurant) {
            // Hardware bitmaps are turned off for this request. The same placeholder drawable
            // covers loading, failure and missing data.
            binding.imageviewViewholderRestaurantLogo.loadWithGif(complexRestaurant.restaurant.image, binding.root.context) {
                allowHardware(false)
                crossfade(true)
                placeholder(R.drawable.all_image_placeholder)
                error(R.drawable.all_image_placeholder)
                fallback(R.drawable.all_image_placeholder)
            }
        }

        private fun initializeHeartImage() {
            // Flips the heart locally, without waiting for the model to change.
            binding.frameLayoutFavorite.isSelected =
                !binding.frameLayoutFavorite.isSelected
        }

        private fun initializeInitialHeartImage(restaurant: ComplexRestaurant) {
            binding.frameLayoutFavorite.isSelected = restaurant.restaurant.isFavorite
        }
    }

    class CategoryOfRestaurantItemCallback : DiffUtil.ItemCallback<ComplexRestaurant>() {
        /**
         * Identity is the restaurant pk, so a changed restaurant keeps its holder and animates as
         * a change, not as a remove and insert.
         */
        override fun areItemsTheSame(oldItem: ComplexRestaurant, newItem: ComplexRestaurant) =
            oldItem.restaurant.pk == newItem.restaurant.pk

        /**
         * Contents count as equal whenever the hash codes match.
         */
        override fun areContentsTheSame(oldItem: ComplexRestaurant, newItem: ComplexRestaurant) =
            oldItem.hashCode() == newItem.hashCode()

        override fun getChangePayload(oldItem: ComplexRestaurant, newItem: ComplexRestaurant): Any? =
            if (oldItem.restaurant.isFavorite != newItem.restaurant.isFavorite) true else null
    }

    companion object : Tagger()
}

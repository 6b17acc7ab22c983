/*
 * Binds a paged list of restaurant results into cards that show a logo, title, rating, delivery
 * time, delivery cost with a delivery-type icon, an availability label and a favorite heart.
 * PagingDataAdapter feeds items through DiffCallback. onCreateViewHolder inflates a card and wires
 * the two position callbacks once per holder, and onBindViewHolder hands each loaded item to
 * RestaurantViewHolder.bind, which runs its initialize steps in a fixed order. The restaurant
 * state string drives both the state label and the tinted logo. The heart is flipped locally on
 * click and reset from the item's isFavorite on every bind.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.hide
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.core.extensions.loadWithGif
import kz.ixtario.chocofoodapp.core.extensions.roundTo
import kz.ixtario.chocofoodapp.databinding.ViewholderRestaurantComplexBinding
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant

/**
 * Both callbacks receive the adapter position of the clicked card, not a restaurant id, so the
 * caller must look up the item itself.
 */
class CheapDeliveryListAdapter(
    private val restaurantClickListener: (Int) -> Unit,
    private val likeClickListener: (Int) -> Unit
) : PagingDataAdapter<ListOfRestaurants.RestaurantResult, CheapDeliveryListAdapter.RestaurantViewHolder>(
    DiffCallback()
) {

    /**
     * Each call inflates a new card and wraps it in the generated binding. Click listeners are
     * attached in the holder's init block, so they are set once per holder rather than on every
     * bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder =
        RestaurantViewHolder(
            parent.context,
            ViewholderRestaurantComplexBinding.bind(
                parent.inflateBinding(R.layout.viewholder_restaurant_complex)
            ),
            restaurantClickListener = restaurantClickListener,
            likeClickListener = likeClickListener
        )

    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        // getItem can return null for a placeholder that Paging has not loaded yet. Then bind is
        // skipped and the holder keeps whatever it showed last.
        getItem(position)?.let(holder::bind)
    }

    /**
     * Holds one card. All per-item content comes from bind, while the click handlers read the
     * position only at click time, so a recycled holder reports its current position.
     */
    inner class RestaurantViewHolder(
        private val context: Context,
        private val binding: ViewholderRestaurantComplexBinding,
        private val restaurantClickListener: (Int) -> Unit,
        private val likeClickListener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            with(binding) {
                relativelayoutViewholderRestaurantBasic.setOnClickListener {
                    // RecyclerView reports NO_POSITION (-1) while the holder is not tied to a
                    // position, and that value is passed on unchanged.
                    restaurantClickListener.invoke(
                        absoluteAdapterPosition
                    )
                }
                frameLayoutFavorite.setOnClickListener {
                    likeClickListener.invoke(absoluteAdapterPosition)
                    // The heart is animated and flipped right after the callback, so the card
                    // reacts without waiting for new data. The next bind overwrites the flip with
                    // the item's isFavorite.
                    animateHeartOnClick()
                    initializeHeartImage()
                }
            }
        }

        /**
         * Order matters here. initializeStateText runs before initializeBackground, which then
         * decides the label's visibility. bindFavoriteState runs last, so a heart flipped on a
         * recycled holder is reset to this item's value.
         */
        fun bind(restaurant: ListOfRestaurants.RestaurantResult) {
            initializeData(restaurant)
            initializeDescriptionText(restaurant)
            initializeDeliveryTypeIcon(restaurant)
            initializeStateText(restaurant)
            initializeBackground(restaurant)
            bindFavoriteState(restaurant.restaurant.isFavorite)
        }

        private fun initializeBackground(restaurant: ListOfRestaurants.RestaurantResult) {
            with(binding) {
                // Only the exact string "active" leaves the logo untinted and hides the label. Any
                // other value tints the logo with the dark background color and shows the label.
                if (restaurant.restaurant.state == "active") {
                    imageviewViewholderRestaurantLogo.colorFilter = null
                    textviewViewholderRestaurantState.visibility = View.INVISIBLE
                } else {
                    imageviewViewholderRestaurantLogo.setColorFilter(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.choco_dark_background
                        )
                    )
                    textviewViewholderRestaurantState.visibility = View.VISIBLE
                }
            }
        }

        private fun initializeHeartImage() {
            // Flips rather than sets, so two quick clicks return the heart to its starting look.
            binding.frameLayoutFavorite.isSelected = !binding.frameLayoutFavorite.isSelected
        }

        private fun animateHeartOnClick() {
            // Grows the icon to 1.2 times its size over 120 ms, then the end action scales it back
            // to 1.
            binding.favoriteIcon.animate()
                .scaleX(1.2f)
                .scaleY(1.2f)
                .setDuration(120)
                .withEndAction {
                    binding.favoriteIcon.animate().scaleX(1f).scaleY(1f)
                }
        }

        private fun bindFavoriteState(isFavorite: Boolean) {
            binding.frameLayoutFavorite.isSelected = isFavorite
        }

        /**
         * For a rating of 87, the text comes from 87 * 5 / 100f = 4.35, which is then rounded to
         * one decimal by roundTo.
         */
        private fun initializeData(restaurant: ListOfRestaurants.RestaurantResult) {
            with(binding) {
                textviewViewholderRestaurantTitle.text = restaurant.restaurant.title
                // The same placeholder drawable covers the loading, error and fallback cases, and
                // crossfade fades the loaded image in.
                imageviewViewholderRestaurantLogo.loadWithGif(restaurant.restaurant.image, context) {
                    allowHardware(false)
                    placeholder(R.drawable.all_image_placeholder)
                    error(R.drawable.all_image_placeholder)
                    fallback(R.drawable.all_image_placeholder)
                    crossfade(true)
                }
                // Rating is converted from a 0..100 scale to a five-point scale
                textviewViewholderRestaurantRatingAmount.text =
                    (restaurant.restaurant.rating * 5 / 100f).roundTo(1).toString()
            }
        }

        private fun initializeDescriptionText(restaurant: ListOfRestaurants.RestaurantResult) {
            with(binding) {
                // getDeliveryLimit is computed on the item itself, and its text goes into the
                // delivery time view.
                textviewViewholderRestaurantDeliveryTime.text = restaurant.getDeliveryLimit()
                textviewViewholderRestaurantTitle.text = restaurant.restaurant.title
                // A minimum cost of 0 shows the free string. Any other value, such as 500, is
                // formatted into amount_in_tenge as "500".
                tvDeliveryCost.text = restaurant.delivery.deliveryMinCost.let {
                    when (it) {
                        0 -> root.context.getString(R.string.free)
                        else -> root.context.getString(R.string.amount_in_tenge, it.toString())
                    }
                }
            }
        }

        private fun initializeDeliveryTypeIcon(restaurant: ListOfRestaurants.RestaurantResult) {
            // deliveringType is null if it does not exactly match an enum constant name, case
            // included.
            val deliveringType = Restaurant.DeliveringType.values()
                .firstOrNull { it.name == restaurant.restaurant.deliveringType }
            // OD and ODN pick the od icon. Every other type, including the null from an unmatched
            // name, falls through to the vd icon.
            val imagePath = if (deliveringType in listOf(
                    Restaurant.DeliveringType.OD,
                    Restaurant.DeliveringType.ODN
                )
            ) {
                AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_delivery_od)
            } else AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_delivery_vd)
            // Bounds come from each drawable's own size, and the safe call skips a drawable that
            // failed to load.
            imagePath?.setBounds(0, 0, imagePath.intrinsicWidth, imagePath.intrinsicHeight)
            val smallDividerDrawable =
                AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_vertical_divider)
            smallDividerDrawable?.setBounds(
                0,
                0,
                smallDividerDrawable.intrinsicWidth,
                smallDividerDrawable.intrinsicHeight
            )

            // Relative placement puts the delivery icon at the start and the divider at the end,
            // so they swap sides in right-to-left layouts.
            binding.tvDeliveryCost.setCompoundDrawablesRelativeWithIntrinsicBounds(
                imagePath,
                null,
                smallDividerDrawable,
                null
            )
        }

        private fun initializeStateText(restaurant: ListOfRestaurants.RestaurantResult) {
            with(binding) {
                // Each listed non-active state sets its own string resource. The label's
                // visibility is left to initializeBackground, which runs after this.
                when (restaurant.restaurant.state) {
                    "active" -> {
                        // initializeBackground later sets this same view to INVISIBLE for active
                        // restaurants.
                        textviewViewholderRestaurantState.hide()
                    }
                    "not_working_with_us" -> {
                        textviewViewholderRestaurantState.text =
                            textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_not_working_with_us)
                    }
                    "closed_for_repairs" -> {
                        textviewViewholderRestaurantState.text =
                            textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_closed_for_repairs)
                    }
                    "does_not_respond" -> {
                        textviewViewholderRestaurantState.text =
                            textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_does_not_respond)
                    }
                    "delivery_does_not_work" -> {
                        textviewViewholderRestaurantState.text =
                            textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_delivery_does_not_work)
                    }
                    "closed_by_themselves" -> {
                        textviewViewholderRestaurantState.text =
                            textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_closed_by_themselves)
                    }
                    "closed_for_price_change" -> {
                        textviewViewholderRestaurantState.text =
                            textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_closed_for_price_change)
                    }
                    "on_automation" -> {
                        textviewViewholderRestaurantState.text =
                            textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_on_automation)
                    }
                    "filling_content" -> {
                        textviewViewholderRestaurantState.text =
                            textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_filling_content)
                    }
                    "closed_on_schedule" -> {
                        textviewViewholderRestaurantState.text =
                            textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_closed_on_schedule)
                    }
                }
            }
        }
    }

    /**
     * Supplies PagingDataAdapter with the rules for matching and comparing items when a new page
     * or refresh arrives.
     */
    class DiffCallback : DiffUtil.ItemCallback<ListOfRestaurants.RestaurantResult>() {
        override fun areItemsTheSame(
            oldItem: ListOfRestaurants.RestaurantResult,
            newItem: ListOfRestaurants.RestaurantResult
        ): Boolean {
            // Results with the same restaurant id count as the same row, so an updated result is
            // rebound in place rather than removed and reinserted.
            return oldItem.restaurant.id == newItem.restaurant.id
        }

        override fun areContentsTheSame(
            oldItem: ListOfRestaurants.RestaurantResult,
            newItem: ListOfRestaurants.RestaurantResult
        ): Boolean {
            // Contents count as unchanged when the hash codes match, so a row is rebound only when
            // the item's hashCode differs.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}

/*
 * Fills one recycled row of the restaurant layout from a RestaurantResult: title and logo,
 * delivery time and cost, rating, delivery-type icon, state text, favourite mark, and dimming for
 * restaurants that are not active. bind runs the initializers in a fixed order and then attaches
 * fresh click listeners, so every rebind overwrites what the previous item set. Order matters:
 * initializeBackground runs after initializeStateText and has the final say on whether the state
 * text is visible. The favourite mark is stored only in the view's selected flag, and the like
 * click reads that flag back.
 */
package kz.ixtario.chocofoodapp.presentation.cheap_delivery_restaurants

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.hide
import kz.ixtario.chocofoodapp.core.extensions.loadWithGif
import kz.ixtario.chocofoodapp.core.extensions.roundTo
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderRestaurantComplexBinding
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants.RestaurantResult
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant

class CheapDeliveryRestHolder(
    private val context: Context,
    private val binding: ViewholderRestaurantComplexBinding,
    private val likeClickListener: (Int, String, Boolean) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        restaurant: RestaurantResult,
        clickListener: (RestaurantResult, Int) -> Unit
    ) {
        // Title is written here and again in initializeDescriptionText; both use the same value.
        initializeData(restaurant)
        initializeDescriptionText(restaurant)
        initializeDeliveryTypeIcon(restaurant)
        initializeStateText(restaurant)
        initializeInitialHeartImage(restaurant)
        initializeBackground(restaurant)

        binding.relativelayoutViewholderRestaurantBasic.setOnClickListener {
            // The position is read when the click happens, not at bind time, and clicks are
            // ignored while the holder has no adapter position, for example during removal.
            if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                clickListener(restaurant, absoluteAdapterPosition)
            }
        }
        binding.frameLayoutFavorite.setOnClickListener {
            if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                // Sends the selected flag as it is at click time, which is the favourite state
                // shown before this tap. The holder does not flip the flag itself, so the heart
                // changes only when a later bind sets it from isFavorite.
                likeClickListener(restaurant.restaurant.id, restaurant.restaurant.title, binding.frameLayoutFavorite.isSelected)
            }
        }
    }

    private fun initializeBackground(restaurant: RestaurantResult) {
        binding.apply {
            // Only the exact string "active" is treated as open; any other state, including
            // unknown ones, gets the dimmed look.
            if(restaurant.restaurant.state == "active") {
                imageviewViewholderRestaurantLogo.colorFilter = null
                linearlayoutViewholderRestaurantInformation.alpha = 1.0f
                textviewViewholderRestaurantState.visibility = View.INVISIBLE
            } else {
                // Tints the logo with the dark background colour and fades the information block
                // to 30 percent opacity; the active branch clears both so a recycled row does not
                // stay dimmed.
                imageviewViewholderRestaurantLogo.setColorFilter(ContextCompat.getColor(context, R.color.choco_dark_background))
                linearlayoutViewholderRestaurantInformation.alpha = 0.3f
                textviewViewholderRestaurantState.visibility = View.VISIBLE
            }
        }
    }

    private fun initializeInitialHeartImage(restaurant: RestaurantResult) {
        // This selected flag is what the like click later reports, so it must be set on every
        // bind.
        binding.frameLayoutFavorite.isSelected = restaurant.restaurant.isFavorite
    }

    private fun initializeData(restaurant: RestaurantResult) {
        binding.textviewViewholderRestaurantTitle.text = restaurant.restaurant.title

        // The block sets up the image request: hardware bitmaps are off, crossfade is on, and the
        // same placeholder covers loading, failure and missing image data.
        binding.imageviewViewholderRestaurantLogo.loadWithGif(restaurant.restaurant.image, context) {
            allowHardware(false)
            placeholder(R.drawable.all_image_placeholder)
            error(R.drawable.all_image_placeholder)
            fallback(R.drawable.all_image_placeholder)
            crossfade(true)
        }
    }

    private fun initializeDescriptionText(restaurant: RestaurantResult) {
        binding.textviewViewholderRestaurantDeliveryTime.text = restaurant.getDeliveryLimit()
        binding.textviewViewholderRestaurantTitle.text = restaurant.restaurant.title

        // A minimum cost of 0 shows the "free" string; any other value is put into the tenge
        // amount string, so 500 is passed as "500".
        restaurant.delivery.deliveryMinCost.let {
            binding.tvDeliveryCost.text = when (it) {
                0 -> {
                    binding.root.context.getString(R.string.free)
                }
                else -> {
                    binding.root.context.getString(R.string.amount_in_tenge, it.toString())
                }
            }
        }
        // Converts the rating from a 0–100 scale to 0–5 and rounds it to one decimal place, so 84
        // becomes 4.2.
        val rating = (restaurant.restaurant.rating * 5 / 100.0f).roundTo(1)
        binding.textviewViewholderRestaurantRatingAmount.text = rating.toString()
        binding.textviewViewholderRestaurantRatingAmount.setVisible(rating != 0.0f)
        if (rating == 0.0f) {
            // no rating shown, so the divider after the delivery time is not needed
            binding.textviewViewholderRestaurantDeliveryTime.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        } else {
            // The divider after the delivery time appears only when there is a rating to separate
            // it from.
            val dividerEnd = AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_vertical_divider)
            dividerEnd?.setBounds(0, 0, dividerEnd.intrinsicWidth, dividerEnd.intrinsicHeight)
            binding.textviewViewholderRestaurantDeliveryTime.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, dividerEnd, null)
        }
    }

    private fun initializeDeliveryTypeIcon(restaurant: RestaurantResult) {
        // deliveryType is null if deliveringType does not exactly match a DeliveringType constant name.
        val deliveryType = Restaurant.DeliveringType.values().firstOrNull { it.name == restaurant.restaurant.deliveringType }
        // OD and ODN get the od icon; every other type, including a null lookup result, falls back
        // to the vd icon.
        val icon = if (deliveryType in
            listOf(Restaurant.DeliveringType.OD, Restaurant.DeliveringType.ODN)
        ) {
            AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_delivery_od)
        } else {
            AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_delivery_vd)
        }
        icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        // The cost text always gets a trailing divider, whatever the delivery type.
        val dividerEnd = AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_vertical_divider)
        dividerEnd?.setBounds(0, 0, dividerEnd.intrinsicWidth, dividerEnd.intrinsicHeight)
        binding.tvDeliveryCost.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, dividerEnd, null)
    }

    private fun initializeStateText(restaurant: RestaurantResult) {
        binding.apply {
            // Each known non-active state maps to its own string resource; a state not listed here
            // leaves the text as it was before.
            when(restaurant.restaurant.state) {
                "not_working_with_us" -> {
                    textviewViewholderRestaurantState.text = textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_not_working_with_us)
                }
                "active" -> {
                    // For active restaurants, initializeBackground then sets this view to
                    // INVISIBLE, since it runs afterwards.
                    textviewViewholderRestaurantState.hide() }
                "filling_content" -> {
                    textviewViewholderRestaurantState.text = textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_filling_content)
                }
                "on_automation" -> {
                    textviewViewholderRestaurantState.text = textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_on_automation)
                }
                "does_not_respond" -> {
                    textviewViewholderRestaurantState.text =  textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_does_not_respond)
                }
                "delivery_does_not_work" -> {
                    textviewViewholderRestaurantState.text =  textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_delivery_does_not_work)
                }
                "closed_by_themselves" -> {
                    textviewViewholderRestaurantState.text =  textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_closed_on_schedule)
                }
                "closed_for_price_change" -> {
                    textviewViewholderRestaurantState.text =  textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_closed_for_price_change)
                }
                "closed_for_repairs" -> {
                    textviewViewholderRestaurantState.text =  textviewViewholderRestaurantTitle.context.getString(R.string.restaurant_item_closed_for_repairs)
                }
            }
        }
    }
}

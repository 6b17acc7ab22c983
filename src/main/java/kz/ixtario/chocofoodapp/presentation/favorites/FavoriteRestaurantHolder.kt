/*
 * Fills one restaurant card in the favorites list from a RestaurantResult. The adapter creates the
 * holder with two position callbacks, which are wired once in init. Each bind call then sets the
 * image, title, delivery time, rating, delivery cost and icon, active or inactive styling and
 * promotions. A restaurant whose state is anything other than "active" is dimmed and shows a state
 * message looked up from its state string. The heart frame is always marked selected, whatever the
 * data.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.loadWithGif
import kz.ixtario.chocofoodapp.core.extensions.roundTo
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderRestaurantComplexBinding
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants

class FavoriteRestaurantHolder(
    private val context: Context,
    private val binding: ViewholderRestaurantComplexBinding,
    private val rootClickListener: ((position: Int) -> Unit),
    private val heartClickListener: ((position: Int) -> Unit),
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are attached once per holder, not in bind, and bindingAdapterPosition is read at
     * click time, so a recycled holder reports the position it is bound to now. While an item is
     * being removed this can be RecyclerView.NO_POSITION (-1), and that value is passed to the
     * callbacks as it is.
     */
    init {
        binding.root.setOnClickListener {
            rootClickListener(bindingAdapterPosition)
        }

        binding.frameLayoutFavorite.setOnClickListener {
            heartClickListener(bindingAdapterPosition)
        }
    }

    /**
     * Both initializeDescriptionText and initializeDeliveryTypeIcon write to tvDeliveryCost. The
     * first sets its text and color, and the second sets its visibility and start drawable, so
     * each owns different properties.
     */
    fun bind(restaurant: ListOfRestaurants.RestaurantResult) {
        initializeImage(restaurant)
        initializeDescriptionText(restaurant)
        initializeData(restaurant)
        initializeDeliveryTypeIcon(restaurant)
        initializeBackground(restaurant)
        initializePromo(restaurant)
    }

    private fun initializePromo(restaurant: ListOfRestaurants.RestaurantResult) {
        // A null promotions list becomes an empty list, so a recycled card is still given data and
        // replaces whatever promotions it showed before.
        binding.promo.setData(restaurant.restaurant.promotions ?: emptyList())
    }

    private fun initializeData(restaurant: ListOfRestaurants.RestaurantResult) {
        // The restaurant id is stored as the layout's tag, so other code can read it from the
        // view.
        binding.relativelayoutViewholderRestaurantBasic.tag = restaurant.restaurant.id
        binding.frameLayoutFavorite.isSelected = true
    }

    private fun initializeBackground(restaurant: ListOfRestaurants.RestaurantResult) {
        // Both branches set the logo filter, the alpha and the state label visibility. This keeps
        // a recycled holder from keeping a previous item's styling. Only the exact string "active"
        // counts as active.
        if (restaurant.restaurant.state == "active") {
            binding.imageviewViewholderRestaurantLogo.colorFilter = null
            binding.linearlayoutViewholderRestaurantInformation.alpha = 1f
            binding.textviewViewholderRestaurantState.visibility = View.INVISIBLE
        } else {
            binding.imageviewViewholderRestaurantLogo.setColorFilter(ContextCompat.getColor(context,
                R.color.choco_dark_background))
            binding.linearlayoutViewholderRestaurantInformation.alpha = 0.3f
            binding.textviewViewholderRestaurantState.visibility = View.VISIBLE
            initializeStateText(restaurant)
        }
    }

    /**
     * Maps each known inactive state string to its localized label. No branch handles other
     * strings.
     */
    private fun initializeStateText(restaurant: ListOfRestaurants.RestaurantResult) {
        when (restaurant.restaurant.state) {
            "not_working_with_us" -> {
                binding.textviewViewholderRestaurantState.text =
                    context.getString(R.string.restaurant_item_not_working_with_us)
            }
            "delivery_is_not_available" -> {
                binding.textviewViewholderRestaurantState.text =
                    context.getString(R.string.restaurant_item_delivery_is_not_available)
            }
            "closed_on_schedule" -> {
                binding.textviewViewholderRestaurantState.text =
                    context.getString(R.string.restaurant_item_closed_on_schedule)
            }
            "filling_content" -> {
                binding.textviewViewholderRestaurantState.text =
                    context.getString(R.string.restaurant_item_filling_content)
            }
            "on_automation" -> {
                binding.textviewViewholderRestaurantState.text =
                    context.getString(R.string.restaurant_item_on_automation)
            }
            "does_not_respond" -> {
                binding.textviewViewholderRestaurantState.text =
                    context.getString(R.string.restaurant_item_does_not_respond)
            }
            "delivery_does_not_work" -> {
                binding.textviewViewholderRestaurantState.text =
                    context.getString(R.string.restaurant_item_delivery_does_not_work)
            }
            "closed_by_themselves" -> {
                binding.textviewViewholderRestaurantState.text =
                    context.getString(R.string.restaurant_item_closed_by_themselves)
            }
            "closed_for_price_change" -> {
                binding.textviewViewholderRestaurantState.text =
                    context.getString(R.string.restaurant_item_closed_for_price_change)
            }
            "closed_for_repairs" -> {
                binding.textviewViewholderRestaurantState.text =
                    context.getString(R.string.restaurant_item_closed_for_repairs)
            }
        }
    }

    private fun initializeDescriptionText(restaurant: ListOfRestaurants.RestaurantResult) {
        with(binding.textviewViewholderRestaurantDeliveryTime) {
            text = restaurant.getDeliveryLimit()
            // The delivery time is hidden only for "delivery_is_not_available"; every other state
            // shows it.
            setVisible(restaurant.restaurant.state != "delivery_is_not_available")
        }

        binding.textviewViewholderRestaurantTitle.text = restaurant.restaurant.title

        // For example, a stored rating of 84 becomes 84 * 5 / 100 = 4.2. A rating of 0 hides the
        // label.
        val rating = getVisibleRating(restaurant)
        with(binding.textviewViewholderRestaurantRatingAmount) {
            text = rating.toString()
            setVisible(rating != 0f)
        }

        // getDrawable can return null. Because this is a plain also rather than ?.also, the block
        // still runs with null and clears the start drawable.
        AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_time)?.apply {
            setTint(binding.root.context.resources.getColor(R.color.color_blue))
        }.also {
            binding.textviewViewholderRestaurantDeliveryTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                it,
                null,
                null,
                null
            )
        }
        binding.textviewViewholderRestaurantDeliveryTime.setTextColor(binding.root.context.resources.getColor(
            R.color.color_blue))

        val maxCost = restaurant.delivery.deliveryMaxCost

        // A maximum cost of 0 shows the "free" string. Any other value, such as 500, is passed as
        // "500" to the amount_in_tenge format string.
        binding.tvDeliveryCost.text = when (maxCost) {
            0 -> binding.root.context.getString(R.string.free)
            else -> binding.root.context.getString(R.string.amount_in_tenge, maxCost.toString())
        }

        // Free delivery is shown in the positive color, and any other cost in the primary text
        // color.
        val maxCostColor = when (maxCost) {
            0 -> binding.root.context.resources.getColor(R.color.color_positive)
            else -> binding.root.context.resources.getColor(R.color.color_text_primary)
        }

        binding.tvDeliveryCost.setTextColor(maxCostColor)
    }

    // Converts the rating to a five-point scale, rounded to one decimal place
    private fun getVisibleRating(restaurant: ListOfRestaurants.RestaurantResult): Float =
        ((restaurant.restaurant.rating * 5) / 100f).roundTo(1)

    private fun initializeDeliveryTypeIcon(restaurant: ListOfRestaurants.RestaurantResult) {

        // The icon's tint is based on deliveryMinCost, while the cost text and its color are based
        // on deliveryMaxCost.
        val drawableColor = when (restaurant.delivery.deliveryMinCost) {
            0 -> binding.root.context.resources.getColor(R.color.color_positive)
            else -> binding.root.context.resources.getColor(R.color.color_text_primary)
        }

        AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_delivery_bicycle)?.apply {
            setTint(drawableColor)
        }?.also {
            it.setBounds(
                0,
                0,
                it.intrinsicWidth,
                it.intrinsicHeight
            )
        }.also {
            // This last also runs even when the drawable is null, because the ?.also chain before
            // it returns null. The visibility is still updated and the start drawable is cleared.
            binding.tvDeliveryCost.setVisible(
                restaurant.restaurant.state != "delivery_is_not_available")
            binding.tvDeliveryCost.setCompoundDrawablesRelativeWithIntrinsicBounds(it,
                null,
                null,
                null)
        }
    }

    private fun initializeImage(restaurant: ListOfRestaurants.RestaurantResult) {
        // The same placeholder is used while the image loads, on a load error and when the image
        // source is null. Hardware bitmaps are turned off for this request.
        binding.imageviewViewholderRestaurantLogo.loadWithGif(restaurant.restaurant.image,
            context) {
            allowHardware(false)
            placeholder(R.drawable.ic_placeholder_restaurant)
            error(R.drawable.ic_placeholder_restaurant)
            fallback(R.drawable.ic_placeholder_restaurant)
            crossfade(true)
        }
    }
}

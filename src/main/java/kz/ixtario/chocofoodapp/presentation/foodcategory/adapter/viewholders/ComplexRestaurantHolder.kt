/*
 * Fills one restaurant row of a RecyclerView from a ComplexRestaurant. bind runs a fixed series of
 * private initializers for the image, texts, delivery cost, active or inactive look, heart state
 * and promotions, then attaches click handlers and the logo's shadow outline. The favorite state
 * lives only in frameLayoutFavorite.isSelected. bind seeds it from the model, bindFavoriteState
 * overwrites it, and each tap flips it locally after the caller is told the value it had before
 * the tap. tvDeliveryCost is styled by two initializers, and because of their order the later
 * one's color is what shows.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.viewholders

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.TweakableOutlineProvider
import kz.ixtario.chocofoodapp.core.extensions.loadWithGif
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.roundTo
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderRestaurantComplexBinding
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

class ComplexRestaurantHolder(
    private val context: Context,
    private val binding: ViewholderRestaurantComplexBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        restaurant: ComplexRestaurant,
        layoutListener: (restaurant: ComplexRestaurant, absoluteAdapterPosition: Int) -> Unit,
        heartListener: (restaurant: ComplexRestaurant, isSelected: Boolean, absoluteAdapterPosition: Int) -> Unit
    ) {
        // Order matters here. initializeDescriptionText colors tvDeliveryCost from the max cost,
        // and initializeDeliveryTypeIcon then recolors it from the min cost, so the min-cost color
        // is the one that remains.
        initializeImage(restaurant)
        initializeDescriptionText(restaurant)
        initializeData(restaurant)
        initializeDeliveryTypeIcon(restaurant)
        initializeBackground(restaurant)
        initializeInitialHeartImage(restaurant)
        initializePromo(restaurant)
        // Each bind replaces the listeners, so a recycled holder never calls back with the
        // previous restaurant. The position is read at click time, not bind time, so it follows
        // later moves and can be NO_POSITION once the holder is unbound.
        binding.relativelayoutViewholderRestaurantBasic.setOnClickListener {
            layoutListener(
                restaurant, absoluteAdapterPosition
            )
        }
        binding.frameLayoutFavorite.setOnClickListener {
            // The listener gets the state before the toggle, so true means the restaurant was a
            // favorite when tapped. The view is flipped right after, without waiting for any
            // result.
            heartListener(restaurant, binding.frameLayoutFavorite.isSelected, absoluteAdapterPosition)
            initializeHeartImage()
            animateHeartOnClick()
        }
        // The shadow setup is redone on every bind from the companion constants. The outline is a
        // 16 dp rounded shape scaled to 90% and moved by shift, so the shadow sits inside and
        // offset from the logo.
        binding.imageviewViewholderRestaurantLogo.elevation = elevation.dpToPx.toFloat()
        binding.imageviewViewholderRestaurantLogo.outlineProvider = TweakableOutlineProvider(
            cornerRadius = 16.dpToPx.toFloat(),
            scaleX = 0.9f,
            scaleY = 0.9f,
            yShift = shift,
        )
    }

    private fun initializePromo(restaurant: ComplexRestaurant) {
        // A null promotions list becomes an empty list, so the promo view always gets a list and
        // any old promotions are replaced.
        binding.promo.setData(restaurant.restaurant.promotions ?: emptyList())
    }

    /**
     * Sets only the heart, so the favorite state can be refreshed without rebinding the rest of
     * the row.
     */
    fun bindFavoriteState(isFavorite: Boolean) {
        binding.frameLayoutFavorite.isSelected = isFavorite
    }

    private fun initializeData(
        complexRestaurant: ComplexRestaurant
    ) {
        // The restaurant pk is used both as the row tag and as the logo's transition name, so each
        // row's shared-element name stays distinct as long as pks are distinct.
        binding.relativelayoutViewholderRestaurantBasic.tag = complexRestaurant.restaurant.pk
        ViewCompat.setTransitionName(binding.imageviewViewholderRestaurantLogo, complexRestaurant.restaurant.pk)
    }

    private fun initializeBackground(complexRestaurant: ComplexRestaurant) {
        // Only the exact string "active" counts as open. Any other value, unknown ones included,
        // gets the tinted logo, 0.3 alpha and the state label.
        if (complexRestaurant.restaurant.state == "active") {
            binding.imageviewViewholderRestaurantLogo.colorFilter = null
            binding.linearlayoutViewholderRestaurantInformation.alpha = 1f
            // INVISIBLE rather than GONE keeps the label's space, so the row's layout is the same
            // in both states.
            binding.textviewViewholderRestaurantState.visibility = View.INVISIBLE
        } else {
            binding.imageviewViewholderRestaurantLogo.setColorFilter(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.choco_dark_background
                )
            )
            binding.linearlayoutViewholderRestaurantInformation.alpha = 0.3f
            binding.textviewViewholderRestaurantState.visibility = View.VISIBLE
            initializeStateText(complexRestaurant)
        }
    }

    private fun initializeStateText(complexRestaurant: ComplexRestaurant) {
        // A state not listed here leaves the label text unchanged, so a recycled holder can still
        // show the text from the restaurant it held before.
        when (complexRestaurant.restaurant.state) {
            "not_working_with_us" -> binding.textviewViewholderRestaurantState.text =
                binding.root.context.getString(R.string.restaurant_item_not_working_with_us)

            "closed_on_schedule" -> binding.textviewViewholderRestaurantState.text =
                binding.root.context.getString(R.string.restaurant_item_closed_on_schedule)

            "filling_content" -> binding.textviewViewholderRestaurantState.text =
                binding.root.context.getString(R.string.restaurant_item_filling_content)

            "on_automation" -> binding.textviewViewholderRestaurantState.text =
                binding.root.context.getString(R.string.restaurant_item_on_automation)

            "does_not_respond" -> binding.textviewViewholderRestaurantState.text =
                binding.root.context.getString(R.string.restaurant_item_does_not_respond)

            "delivery_does_not_work" -> binding.textviewViewholderRestaurantState.text =
                binding.root.context.getString(R.string.restaurant_item_delivery_does_not_work)

            "closed_by_themselves" -> binding.textviewViewholderRestaurantState.text =
                binding.root.context.getString(R.string.restaurant_item_closed_by_themselves)

            "closed_for_price_change" -> binding.textviewViewholderRestaurantState.text =
                binding.root.context.getString(R.string.restaurant_item_closed_for_price_change)

            "closed_for_repairs" -> binding.textviewViewholderRestaurantState.text =
                binding.root.context.getString(R.string.restaurant_item_closed_for_repairs)

        }
    }

    private fun initializeDescriptionText(
        complexRestaurant: ComplexRestaurant
    ) {
        binding.textviewViewholderRestaurantTitle.text = complexRestaurant.restaurant.title
        binding.textviewViewholderRestaurantDeliveryTime.text =
            complexRestaurant.getDeliveryLimitList()
        // Rating comes as a percentage and is shown on a five-point scale
        val rating = ((complexRestaurant.restaurant.rating * 5) / 100F).roundTo(1)
        // Worked example: a rating of 87 gives 87 * 5 = 435, then 435 / 100 = 4.35, which
        // roundTo(1) then rounds.
        val ratingTextView = binding.textviewViewholderRestaurantRatingAmount
        ratingTextView.text = rating.toString()

        // Only an exact 0 after rounding hides the label. The text is still set first, so it is
        // correct again when it is shown on a rebind.
        if (rating == 0f) {
            ratingTextView.setVisible(false)
        } else {
            ratingTextView.setVisible(true)
        }

        // The clock icon may be null; then no tint is applied and no start drawable is shown. The
        // relative call puts the icon on the start side, so it flips in right-to-left layouts.
        val drawable = AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_time)
        drawable?.setTint(binding.root.context.resources.getColor(R.color.color_blue))
        binding.textviewViewholderRestaurantDeliveryTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
        binding.textviewViewholderRestaurantDeliveryTime.setTextColor(
            binding.root.context.resources.getColor(
                R.color.color_blue
            )
        )

        // A cost of 0 shows the free string in the positive color. Any other value is put into
        // amount_in_tenge, e.g. 500 becomes that string with "500".
        val cost = complexRestaurant.getDeliveryMaxCost()

        binding.tvDeliveryCost.text = if (cost == 0) {
            binding.root.context.getString(R.string.free)
        } else {
            binding.root.context.getString(R.string.amount_in_tenge, cost.toString())
        }

        binding.tvDeliveryCost.setTextColor(
            binding.root.context.resources.getColor(
                if (cost == 0) R.color.color_positive else R.color.color_text_primary
            )
        )

    }

    private fun initializeDeliveryTypeIcon(
        complexRestaurant: ComplexRestaurant
    ) {

        // The min cost drives both the text color and the bicycle icon tint. A 0 gets the positive
        // color for both, anything else gets the primary text color.
        val cost = complexRestaurant.getDeliveryMinCostList()

        binding.tvDeliveryCost.setTextColor(
            binding.root.context.resources.getColor(
                if (cost == 0) R.color.color_positive else R.color.color_text_primary
            )
        )

        val drawable = AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_delivery_bicycle)
        drawable?.setTint(
            binding.root.context.resources.getColor(
                if (cost == 0) R.color.color_positive else R.color.color_text_primary
            )
        )

        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // This replaces any start drawable already on tvDeliveryCost.
        binding.tvDeliveryCost.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
    }

    private fun initializeImage(
        complexRestaurant: ComplexRestaurant
    ) {
        // Loading, failure and a missing image all show the same restaurant placeholder. Hardware
        // bitmaps are turned off for this image, which also gets the color filter on inactive
        // rows.
        binding.imageviewViewholderRestaurantLogo.loadWithGif(
            complexRestaurant.restaurant.image,
            context
        ) {
            allowHardware(false)
            placeholder(R.drawable.ic_placeholder_restaurant)
            error(R.drawable.ic_placeholder_restaurant)
            fallback(R.drawable.ic_placeholder_restaurant)
            crossfade(true)
        }
    }

    private fun initializeHeartImage() {
        // This only inverts the current view state, so it must run after heartListener has read
        // the old value.
        binding.frameLayoutFavorite.isSelected = !binding.frameLayoutFavorite.isSelected
    }

    private fun initializeInitialHeartImage(restaurant: ComplexRestaurant) {
        binding.frameLayoutFavorite.isSelected = restaurant.restaurant.isFavorite
    }

    private fun animateHeartOnClick() {
        // The icon grows to 1.2 over 120 ms, then returns to 1 at the default duration.
        binding.favoriteIcon.animate().scaleX(1.2f).scaleY(1.2f).setDuration(120).withEndAction {
            binding.favoriteIcon.animate().scaleX(1f).scaleY(1f)
        }
    }

    companion object {
        private const val elevation = 18
        private const val shift = -15
    }

}

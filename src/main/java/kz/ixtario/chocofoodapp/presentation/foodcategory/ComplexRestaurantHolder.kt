/*
 * Fills one RecyclerView row from a ComplexRestaurant. bind stores the item in a shared field and
 * then runs a fixed sequence of initializers that read it: texts, the Picasso logo, the badges,
 * the delivery chip, the inactive styling and the click listener. Each initializer looks up its
 * views with itemView.findViewById on every call, so nothing is cached between binds. The order
 * matters because initializeDeliveryTypeLayout replaces the delivery chip's background before
 * initializeBackground filters it. Clicks on the main row layout reach onClick, which hands the
 * view and adapter position to the injected IViewClickListener.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener
import kz.ixtario.chocofoodapp.presentation.views.RoundedImageView

/**
 * Holders are recycled across rows, so each initializer sets both outcomes (visible or gone,
 * filter or null) and no styling carries over from the previous item.
 */
class ComplexRestaurantHolder(var context: Context, var listener: IViewClickListener, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * Starts as an empty instance so the field is non-null before the first bind; bind replaces it
     * on every call.
     */
    var complexRestaurant = ComplexRestaurant()

    fun bind(restaurant: ComplexRestaurant) {

        this.complexRestaurant = restaurant

        initializeImage()
        initializeDescriptionText()
        initializeAdvertisementVisibility()
        initializeCashOnlyVisibility()
        initializeData()
        // This must run before initializeBackground; if swapped, the grey filter would land on the
        // old chip drawable and be lost when this step assigns a new one.
        initializeDeliveryTypeLayout()
        initializeBackground()
        initializeListeners()
    }

    private fun initializeData() {
        // The row tag holds the restaurant pk until a click, when onClick overwrites it with the
        // adapter position.
        itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_restaurant_basic).tag = complexRestaurant.restaurant.pk
        // Naming the logo after the restaurant pk gives each row a distinct transition name for
        // shared-element transitions.
        ViewCompat.setTransitionName(itemView.findViewById<RoundedImageView>(R.id.imageview_viewholder_restaurant_logo), complexRestaurant.restaurant.pk)
    }

    private fun initializeBackground() {

        // State is compared as a string against the enum name, so every other value, including
        // unknown ones, takes the greyed-out branch.
        if (complexRestaurant.restaurant.state == Restaurant.State.active.name) {
            itemView.findViewById<RoundedImageView>(R.id.imageview_viewholder_restaurant_logo).colorFilter = null
            // The chip has no background for non-OD restaurants, because
            // initializeDeliveryTypeLayout set it to null.
            if (itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_restaurant_delivery_type).background != null) {
                itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_restaurant_delivery_type).background.colorFilter = null
            }
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_advertisement).background.colorFilter = null
            // SRC_IN repaints the star's opaque pixels in choco_color21, undoing the grey filter
            // from an earlier inactive bind.
            itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_rating_start).colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(context, R.color.choco_color21), PorterDuff.Mode.SRC_IN)
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_rating_amount).setTextColor(ContextCompat.getColor(context,R.color.choco_color21))
            itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_restaurant_basic).alpha = 1f
            itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_restaurant_state).visibility = View.INVISIBLE

        } else {

            val filter: ColorFilter

            // Greyscale filter for restaurants that are not active
            val matrix = ColorMatrix()
            // A saturation of 0 strips all colour, so the logo, chip, advertisement label and star
            // render in grey.
            matrix.setSaturation(0f)
            filter = ColorMatrixColorFilter(matrix)

            itemView.findViewById<RoundedImageView>(R.id.imageview_viewholder_restaurant_logo).colorFilter = filter
            // The filter reaches the chip only when it has a background, which in practice means
            // OD delivery.
            if (itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_restaurant_delivery_type).background != null)
                if (itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_restaurant_delivery_type) != null)
                    if (itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_restaurant_delivery_type).background != null)
                        itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_restaurant_delivery_type).background.colorFilter = filter

            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_advertisement).background.colorFilter = filter
            itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_rating_start).colorFilter = filter
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_rating_amount).setTextColor(ContextCompat.getColor(context,R.color.choco_color_filter_button))
            // Dims the whole basic row to 60 percent opacity, on top of the grey filter.
            itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_restaurant_basic).alpha = 0.6f
            itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_restaurant_state).visibility = View.VISIBLE

            // The state label is filled only here; for active restaurants its container is
            // invisible, so its text is not shown.
            initializeStateText()
        }
    }

    private fun initializeStateText() {

        val state = complexRestaurant.restaurant.state

        // A state with no matching branch leaves the label text from whichever item this holder
        // showed before.
        when (state) {

            Restaurant.State.filling_content.name -> itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_state).text = context.getString(R.string.restaurant_item_filling_content)
            Restaurant.State.on_automation.name -> itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_state).text = context.getString(R.string.restaurant_item_on_automation)
            Restaurant.State.closed_on_schedule.name -> itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_state).text = context.getString(R.string.restaurant_item_closed_on_schedule)
            Restaurant.State.closed_for_price_change.name -> itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_state).text = context.getString(R.string.restaurant_item_closed_for_price_change)
            Restaurant.State.closed_for_repairs.name -> itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_state).text = context.getString(R.string.restaurant_item_closed_for_repairs)
            Restaurant.State.does_not_respond.name -> itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_state).text = context.getString(R.string.restaurant_item_does_not_respond)
            Restaurant.State.closed_by_themselves.name -> itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_state).text = context.getString(R.string.restaurant_item_closed_by_themselves)
            Restaurant.State.delivery_does_not_work.name -> itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_state).text = context.getString(R.string.restaurant_item_delivery_does_not_work)
            Restaurant.State.not_working_with_us.name -> itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_state).text = context.getString(R.string.restaurant_item_not_working_with_us)
        }
    }

    private fun initializeDeliveryTypeLayout() {

        // Density converts dp to pixels: at density 2.0 the padding becomes 12, 4, 22 and 4
        // pixels.
        val density = context.resources.displayMetrics.density

        itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_restaurant_delivery_type).setPadding((6 * density).toInt(), (2 * density).toInt(), (11 * density).toInt(), (2 * density).toInt())
        itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_delivery_price).typeface = ResourcesCompat.getFont(context, R.font.avenir_next_cyr_regular)
        itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_delivery_icon).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delivery_moto))
        // Clears any click handler on the chip, so taps there no longer reach a handler set
        // earlier.
        itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_restaurant_delivery_type).setOnClickListener(null)

        // OD delivery gets a green rounded chip with choco_color2 content; every other type gets
        // no background and the filter-button colour.
        if (complexRestaurant.restaurant.deliveringType == Restaurant.DeliveringType.OD.name) {
            itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_restaurant_delivery_type).background = ContextCompat.getDrawable(context, R.drawable.rounded_circled_green_background)
            // MULTIPLY blends the tint with the icon's own colours rather than replacing them.
            itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_delivery_icon).setColorFilter(ContextCompat.getColor(context,R.color.choco_color2), android.graphics.PorterDuff.Mode.MULTIPLY)
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_delivery_price).setTextColor(ContextCompat.getColor(context,R.color.choco_color2))

        } else {
            itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_restaurant_delivery_type).background = null
            itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_delivery_icon).setColorFilter(ContextCompat.getColor(context,R.color.choco_color_filter_button), android.graphics.PorterDuff.Mode.MULTIPLY)
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_delivery_price).setTextColor(ContextCompat.getColor(context,R.color.choco_color_filter_button))
        }
    }

    private fun initializeDescriptionText() {

        // The lowest delivery cost and the lowest order minimum are taken separately, possibly
        // from different conditions; on an empty list minBy gives null, which is passed to the
        // format string unchanged.
        val min = complexRestaurant.deliveryTariff.conditions.minBy { it.deliveryCost }?.deliveryCost
        val min1 = complexRestaurant.deliveryTariff.conditions.minBy { it.orderMinCost }?.orderMinCost
        // For limits 30 and 50 this yields "30 - 50 минут", with the unit text fixed in the code.
        val deliveryTime = "${complexRestaurant.deliveryTime.lowLimitMinutes} - ${complexRestaurant.deliveryTime.upperLimitMinutes} минут"

        // Worked rating example for the line below: a stored 86 becomes 430 after multiplying by
        // 5, then 4.3 after dividing by 100.
        itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_title).text = complexRestaurant.restaurant.title
        // Rating is stored as a percentage and shown on a five-point scale
        itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_rating_amount).text = ((complexRestaurant.restaurant.rating * 5).toFloat() / 100).toString()
        itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_delivery_price).text = context.getString(R.string.text_format_price_from, min)
        itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_minimum_price_amount).text = context.getString(R.string.text_format_price, min1)
        itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_delivery_time).text = deliveryTime
    }

    private fun initializeAdvertisementVisibility() {

        // Only top restaurants show the advertisement label; GONE also frees its layout space.
        if (complexRestaurant.isTopRestaurant) {
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_advertisement).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_advertisement).visibility = View.GONE
        }
    }

    private fun initializeCashOnlyVisibility() {

        // The cash-only badge appears whenever card payment is not accepted.
        if (!complexRestaurant.restaurant.paymentMethods.card)
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_cash_only).visibility = View.VISIBLE
        else
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_cash_only).visibility = View.GONE
    }

    private fun initializeImage() {

        val picasso = Picasso.with(context)
        // Logging is enabled on the instance obtained from this context; the request below fetches
        // its own instance the same way.
        picasso.isLoggingEnabled = true

        // An empty image path goes straight to the placeholder, since Picasso rejects an empty
        // path passed to load.
        if (complexRestaurant.restaurant.image.isEmpty()) {

            itemView.findViewById<RoundedImageView>(R.id.imageview_viewholder_restaurant_logo).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.all_image_placeholder))

        } else {

            // fit waits until the view is measured and resizes to it, centerCrop fills the rounded
            // frame, and error shows the placeholder if loading fails.
            val picasso = Picasso.with(context)
                    .load(complexRestaurant.restaurant.image)
                    .fit()
                    .centerCrop()
                    .error(R.drawable.all_image_placeholder)

            // into cancels any earlier request still pending for this recycled ImageView, so a
            // slow old image cannot overwrite the new one.
            picasso.into(itemView.findViewById<RoundedImageView>(R.id.imageview_viewholder_restaurant_logo))

        }
    }

    private fun initializeListeners() {
        // The holder itself is the listener, so only taps on the basic layout reach onClick.
        itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_restaurant_basic).setOnClickListener(this )
    }

    override fun onClick(v: View) {
        // adapterPosition is -1 (NO_POSITION) when the item has been removed but layout has not
        // yet run, and that value reaches both the tag and the listener.
        v?.tag = adapterPosition
        listener.onViewClicked(v, adapterPosition)
    }
}

/*
 * Binds one food item to a restaurant menu row and forwards taps on the row's image, info area and
 * minus and plus buttons to a shared click listener. The adapter calls initiateAnimatedScroll
 * before bind, so bind already knows which position should get the shaking animation. bind fills
 * texts, images and visibility through initializeData, then registers the click handlers.
 * Per-holder state tracks the shake target and the highest position this holder has faded in. The
 * context must be an Activity, because the image height is computed from the window's display
 * width.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener

class FoodHolder(var context: Context, var listener: IViewClickListener, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * Set to true by initiateAnimatedScroll; together with animatedPosition it decides whether
     * bind starts the shaking animation.
     */
    var itemFounded = false
    var animatedPosition = -1
    var animationShaking = AnimationUtils.loadAnimation(context, R.anim.shaking)
    /**
     * Highest position this holder has faded in; -1 means none yet, so the first bind at position
     * 0 or above animates.
     */
    var lastPosition = -1

    fun bind(food: Food) {

        initializeData(food)
        initializeListeners()
    }

    fun initializeData(food: Food) {

        // A null or empty logo hides the image with GONE so the row collapses; otherwise Picasso
        // fits and center-crops the logo into the view.
        if (food.logo != null && food.logo!!.length > 0) {
            itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_food_image).visibility = View.VISIBLE
            Picasso.with(context).load(food.logo)
                    .fit().centerCrop()
                    .into(itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_food_image))
        } else {
            itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_food_image).visibility = View.GONE

        }

        itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_title).text = food.title
        itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_description).text = food.sellingText
        itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_price).text = context.getString(R.string.text_format_price, food.price)

        if (food.discountPrice?.toInt() !=  null) {
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_discount_price).text = context.getString(R.string.text_format_price, food.discountPrice)
        }
        // A discount shows the new price and strikes through the original in grey at 14sp. The
        // else branch restores red, clears all paint flags and returns to 18sp, so a rebound
        // holder keeps no old styling.
        if (food.discountPrice !=  null) {
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_discount_price).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_price).setTextColor(ContextCompat.getColor(context, R.color.choco_color_light_grey))
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_price).paintFlags = itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_price).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_price).textSize = 14f
        } else {
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_discount_price).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_price).setTextColor(ContextCompat.getColor(context, R.color.choco_color_main_red))
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_price).paintFlags = 0
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_price).textSize = 18f
        }

        // INVISIBLE rather than GONE keeps the minus button and count taking up space, so the plus
        // button stays in place when the count is zero.
        if (food.selectedCount > 0) {
            itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_food_descrease).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_count).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_count).text = food.selectedCount.toString()
        } else {
            itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_food_descrease).visibility = View.INVISIBLE
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_count).visibility = View.INVISIBLE
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_count).text = ""
        }

        // Runs after the count block, so a dish with modifications hides minus and count even when
        // selectedCount is above zero, and its plus button shows the modification icon instead.
        if (food.modifications.isNotEmpty()) {
            itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_food_descrease).visibility = View.INVISIBLE
            itemView.findViewById<TextView>(R.id.textview_viewholder_restaurant_food_count).visibility = View.INVISIBLE
            Picasso.with(context).load(R.drawable.ic_dish_modification)
                    .placeholder(R.drawable.ic_dish_modification)
                    .error(R.drawable.ic_dish_modification)
                    .into(itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_food_increase))
        } else {
            Picasso.with(context).load(R.drawable.ic_plus_black_24dp)
                    .error(R.drawable.ic_plus_black_24dp)
                    .into(itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_food_increase))
        }

        itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_food_image).layoutParams.height = convertHeightRatio()

        if (adapterPosition == animatedPosition && itemFounded) {
            // The shaking starts 200 ms after binding rather than at the same moment as the
            // fade-in started below.
            Handler().postDelayed({ initiateShakingAnimation() }, 200)

        }

        setAnimation(itemView, adapterPosition)

    }

    fun initializeListeners() {
        itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_food_image).setOnClickListener(this)
        itemView.findViewById<RelativeLayout>(R.id.reativelayout_viewholder_restaurant_food_information).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_food_descrease).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.imageview_viewholder_restaurant_food_increase).setOnClickListener(this)
    }


    /**
     * Casts context to Activity, so a holder built with any other Context fails here with a
     * ClassCastException; returns the display width in pixels.
     */
    fun displayWidth(): Int {
        val wm = (context as Activity).windowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

    // Image height is about two thirds of the screen width
    fun convertHeightRatio(): Int {
        // Integer division happens first: a 1080 px width gives 1080 / 100 = 10, then 10 * 66.6 =
        // 666 px; 1440 px gives 14 * 66.6 = 932.4, truncated to 932.
        return (displayWidth() / 100 * 66.6).toInt()
    }

    fun initiateShakingAnimation() {
        itemView.findViewById<CardView>(R.id.cardview_viewholder_restaurant_food_basic).startAnimation(animationShaking)
    }

    private fun setAnimation(viewToAnimate: View, position: Int) {

        // Only a position greater than the last one animated fades in, so rebinding the same or a
        // lower position does not replay the animation.
        if (position > lastPosition) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.project_fade_in)
            viewToAnimate.startAnimation(animation)
            lastPosition = position
        }
    }

    /**
     * The adapter calls this with its target index before each bind. It always sets itemFounded,
     * so the shake depends only on the index matching adapterPosition.
     */
    fun initiateAnimatedScroll(index: Int) {
        animatedPosition = index
        itemFounded = true
    }

    /**
     * One handler serves all four views registered in initializeListeners; it passes the tapped
     * view and the holder's current adapter position to the listener.
     */
    override fun onClick(p0: View) {
        listener.onViewClicked(p0, adapterPosition)
    }
}

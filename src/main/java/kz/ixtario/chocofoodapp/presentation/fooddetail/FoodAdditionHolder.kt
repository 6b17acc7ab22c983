/*
 * Shows one food addition row in a list: bind fills the title, the formatted price and the
 * checkbox from a Food.Addition, and tints both texts by its checked state. A click on the row
 * layout goes to IFoodAdditionalsListener together with the holder's adapter position. The click
 * listener is attached once, in init, so rebinding a recycled holder does not add it again.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.viewholder_food_additionals.view.*

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.presentation.interfaces.IFoodAdditionalsListener

/**
 * RecyclerView viewholder object
 * responsible for item food additionals
 */
class FoodAdditionHolder(
        var context: Context,
        itemView: View,
        var foodAdditionalsListener: IFoodAdditionalsListener
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    override fun onClick(view: View) {
        // When the holder has no adapter position, RecyclerView reports a negative value, so such
        // clicks are dropped instead of being forwarded.
        if (adapterPosition >= 0)
            foodAdditionalsListener.onAdditionalClicked(view, adapterPosition)
    }

    /**
     * Method initializes {@link FoodAdditionHolder} with
     * specific {@link Food.Addition}
     *
     * @param addition {@link Food.Addition} food additions
     */
    fun bind(addition: Food.Addition?) {
        itemView.textview_viewholder_food_additionals_title.text = addition?.title
        // A null addition passes a null price argument into the price format string.
        itemView.textview_viewholder_food_additionals_price.text = context.getString(R.string.text_format_price, addition?.price)
        itemView.checkbox_viewholder_food_additionals.isChecked = addition?.isCheckedItem
                ?: false
        // A null addition or a null isCheckedItem matches neither branch, so the text colours stay
        // as a previous bind of this recycled holder left them.
        if (addition?.isCheckedItem == true) initiateSwitchTextColor(R.color.color_rating_bar_activated) else
            if (addition?.isCheckedItem == false) initiateSwitchTextColor(R.color.choco_color31)
    }

    /**
     * Method initializes viewholder listeners
     *
     */
    fun initializeListeners() {
        itemView.relativelayout_viewholder_food_additionals_basic.setOnClickListener(this)
    }

    /**
     * Method changes Textviews text color
     *
     */
    fun initiateSwitchTextColor(color: Int) {
        itemView.textview_viewholder_food_additionals_price.setTextColor(ContextCompat.getColor(context, color))
        itemView.textview_viewholder_food_additionals_title.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Registers the row click listener once per holder rather than on every bind.
     */
    init {
        initializeListeners()
    }
}

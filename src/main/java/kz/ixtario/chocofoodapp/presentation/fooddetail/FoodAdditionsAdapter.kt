/*
 * Supplies FoodAdditionHolder rows for a list of Food.Addition. Each holder is inflated from the
 * additions layout and gets the shared context and listener, and onBindViewHolder binds the
 * addition at the requested position. The list is kept in a nullable property, so the item count
 * falls back to zero when it is null.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.presentation.interfaces.IFoodAdditionalsListener

/**
 * RecyclerView adapter object
 * responsible for inflating and binding items in viewholders
 */
class FoodAdditionsAdapter(var context: Context,
                           additions: List<Food.Addition>,
                           var foodAdditionalsListener: IFoodAdditionalsListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A plain property: assigning it only changes what later count and bind calls read.
     */
    var additions: List<Food.Addition>? = null

    init {
        this.additions = additions
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself, while parent still
        // supplies the layout params.
        val v = LayoutInflater.from(context).inflate(R.layout.viewholder_food_additionals,
                parent, false)
        return FoodAdditionHolder(context,
                v, foodAdditionalsListener)
    }

    override fun getItemCount(): Int {
        return additions?.size ?: 0
    }

    /**
     * The cast holds because onCreateViewHolder above only ever creates FoodAdditionHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FoodAdditionHolder).bind(additions?.get(position))
    }
}

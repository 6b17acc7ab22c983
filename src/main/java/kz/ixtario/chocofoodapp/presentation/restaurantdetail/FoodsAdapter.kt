/*
 * Supplies FoodHolder rows for a list of foods to a RecyclerView and carries a scroll target index
 * into every holder. initiateAnimatedScroll stores the index and rebinds all rows.
 * onBindViewHolder hands that index to the holder before binding, so the row whose position
 * matches plays the shaking animation.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener

class FoodsAdapter(var context: Context, foodList: ArrayList<Food>, var listener: IViewClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var foodList = ArrayList<Food>()
    internal var animatedPosition = -1

    init {

        this.foodList = foodList
    }

    fun initiateAnimatedScroll(index: Int) {
        animatedPosition = index
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.viewholder_restaurant_food, viewGroup, false)

        return FoodHolder(context, listener, view)
    }

    /**
     * The cast holds because onCreateViewHolder creates only FoodHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        (holder as FoodHolder).initiateAnimatedScroll(animatedPosition)
        val food = foodList[i]
        holder.bind(food)
    }

    override fun getItemCount(): Int {
        return foodList.size
    }


    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}

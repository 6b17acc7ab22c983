/*
 * Adapts a fixed list of additions to a RecyclerView with a single row type. Each row is a
 * FoodAdditionHolder that shares the adapter's listener. Each bind passes the item and its index,
 * so listener callbacks can identify which addition was toggled.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderFoodAdditionalsBinding
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.presentation.interfaces.IFoodAdditionalsListener

class FoodAdditionsAdapter(private val additions : List<Food.Addition>, private val foodAdditionalsListener : IFoodAdditionalsListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates the row layout through the project's inflateBinding extension and wraps the
        // resulting view in its generated binding.
        val binding = ViewholderFoodAdditionalsBinding.bind(parent.inflateBinding(R.layout.viewholder_food_additionals))
        return FoodAdditionHolder(parent.context, foodAdditionalsListener, binding)
    }

    override fun getItemCount(): Int {
        return additions.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates FoodAdditionHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FoodAdditionHolder).bind(additions[position], position)
    }
}

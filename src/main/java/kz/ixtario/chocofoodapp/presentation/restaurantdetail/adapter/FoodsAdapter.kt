/*
 * Delegate that renders Food models in the restaurant menu list, tied to them through
 * Food::class.java. It keeps no state of its own. The optional cart increase and decrease
 * callbacks, the view-and-position listener and the parent's context are all passed into each
 * FoodHolder when it is created. Binding is left entirely to FoodHolder.bind.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderRestaurantFoodBinding
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.viewholders.FoodHolder

class FoodsAdapter(
    private val cartItemIncreased: ((item: CartItem) -> Unit)? = null,
    private val cartItemDecreased: ((item: CartItem) -> Unit)? = null,
    private val listener: (View?, position: Int) -> Unit
) :
    DelegateAdapter<Food, FoodHolder>(Food::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FoodHolder(
            cartItemIncreased,
            cartItemDecreased,
            ViewholderRestaurantFoodBinding.bind(
                parent.inflateBinding(
                    R.layout.viewholder_restaurant_food
                )
            ),
            parent.context,
            listener
        )
    }

    override fun bindViewHolder(
        model: Food,
        viewHolder: FoodHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every update goes through a full FoodHolder.bind.
        viewHolder.bind(model)
    }

}

/*
 * Shows restaurant results in a RecyclerView, capped at a fixed number of rows. Rows are compared
 * by restaurant id through DiffUtil, and each row is built from the complex restaurant layout. The
 * two callbacks passed in go to different places: the like callback is handed to every holder when
 * it is created, while the row-click callback is passed in again on each bind.
 */
package kz.ixtario.chocofoodapp.presentation.cheap_delivery_restaurants

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kotlin.math.min
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderRestaurantComplexBinding
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants.RestaurantResult

class CheapDeliveryRestAdapter(
    private val clickListener: (RestaurantResult, Int) -> Unit,
    private val likeClickListener: (Int, String, Boolean) -> Unit
) : ListAdapter<RestaurantResult, CheapDeliveryRestHolder>(CheapDeliveryRestAdapter.DiffCallback()) {

    companion object {
        /**
         * Upper limit on rows shown: with 25 results submitted only 10 rows appear, and with 4
         * results all 4 appear.
         */
        const val MINIMAL_ITEMS_TO_SHOW = 10
    }

    class DiffCallback : DiffUtil.ItemCallback<RestaurantResult>() {
        override fun areItemsTheSame(oldItem: RestaurantResult, newItem: RestaurantResult): Boolean {
            // Two results count as the same row when their restaurant ids match, so an updated
            // restaurant is rebound in place rather than removed and inserted.
            return oldItem.restaurant.id == newItem.restaurant.id
        }
        override fun areContentsTheSame(oldItem: RestaurantResult, newItem: RestaurantResult): Boolean {
            // Content changes are detected through RestaurantResult's equals, so a change to any
            // field it compares triggers a rebind.
            return oldItem == newItem
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CheapDeliveryRestHolder {
        val context = viewGroup.context
        val binding = ViewholderRestaurantComplexBinding.bind(viewGroup.inflateBinding(R.layout.viewholder_restaurant_complex))
        return CheapDeliveryRestHolder(context, binding, likeClickListener)
    }

    override fun getItemCount(): Int {
        // Results past the cap stay in the adapter's list but are never bound or shown.
        return min(MINIMAL_ITEMS_TO_SHOW,  super.getItemCount())
    }

    override fun onBindViewHolder(holder: CheapDeliveryRestHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }
}

/*
 * Shows paged ComplexRestaurant items as restaurant cards through Paging's PagingDataAdapter. Each
 * card is inflated from viewholder_restaurant_complex and bound by ComplexRestaurantHolder with
 * the layout and heart listeners. A first payload of true triggers a partial rebind that only
 * refreshes the favorite state. DiffCallback matches items by restaurant pk and compares their
 * contents by hash code.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderRestaurantComplexBinding
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.viewholders.ComplexRestaurantHolder

class RestaurantsAdapter(
    private val layoutListener: (restaurant: ComplexRestaurant, cardTag: Int) -> Unit,
    private val heartListener: (restaurant: ComplexRestaurant, action: Boolean, tag: Int) -> Unit,
) :
    PagingDataAdapter<ComplexRestaurant, ComplexRestaurantHolder>(DiffCallback()) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ComplexRestaurantHolder {
        return ComplexRestaurantHolder(
            viewGroup.context,
            ViewholderRestaurantComplexBinding.bind(
                viewGroup.inflateBinding(R.layout.viewholder_restaurant_complex)
            )
        )
    }

    override fun onBindViewHolder(holder: ComplexRestaurantHolder, position: Int) {
        // getItem returns null for placeholders that have not loaded yet, and then the holder is
        // left unbound.
        getItem(position)?.let { holder.bind(it, layoutListener, heartListener) }
    }

    override fun onBindViewHolder(
        holder: ComplexRestaurantHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // With no payloads, the default path calls the two-argument onBindViewHolder for a full
        // bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is checked. When it is true and both the item and isFavorite
            // are non-null, just the favorite state is rebound. Any other first payload leaves the
            // holder as it is.
            if (payloads[0] == true) {
                getItem(position)?.let {
                    it.restaurant?.isFavorite?.let { favorite ->
                        holder.bindFavoriteState(favorite)
                    }
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ComplexRestaurant>() {
        override fun areItemsTheSame(oldItem: ComplexRestaurant, newItem: ComplexRestaurant): Boolean {
            return oldItem.restaurant.pk == newItem.restaurant.pk
        }

        override fun areContentsTheSame(oldItem: ComplexRestaurant, newItem: ComplexRestaurant): Boolean {
            // Items count as unchanged when their hashCode values match, so a change is noticed
            // only if it alters the hash.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}

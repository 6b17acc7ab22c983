/*
 * Feeds favorite restaurants into FavoriteRestaurantHolder cards through ListAdapter, which diffs
 * submitted lists in the background. Items match by restaurant id and count as unchanged when
 * their hash codes are equal. The two click callbacks are handed to every holder and receive
 * adapter positions, so the caller maps each position back to an entry in currentList.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderRestaurantComplexBinding
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants

class FavoritesAdapter(
    private val rootClickListener: (position: Int) -> Unit,
    private val heartClickListener: (position: Int) -> Unit,
) : ListAdapter<ListOfRestaurants.RestaurantResult, FavoriteRestaurantHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<ListOfRestaurants.RestaurantResult>() {
        override fun areItemsTheSame(
            oldItem: ListOfRestaurants.RestaurantResult,
            newItem: ListOfRestaurants.RestaurantResult,
        ): Boolean {
            // Identity is the nested restaurant id, so a restaurant whose other fields change is
            // updated in place rather than removed and re-added.
            return oldItem.restaurant.id == newItem.restaurant.id
        }

        override fun areContentsTheSame(
            oldItem: ListOfRestaurants.RestaurantResult,
            newItem: ListOfRestaurants.RestaurantResult,
        ): Boolean {
            // Contents are compared by hashCode alone, so two items with equal hashes are treated
            // as unchanged and are not rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteRestaurantHolder {
        // Inflates the card layout from the parent and wraps the resulting view in its generated
        // binding.
        val itemBinding = ViewholderRestaurantComplexBinding.bind(
            parent.inflateBinding(R.layout.viewholder_restaurant_complex)
        )
        return FavoriteRestaurantHolder(parent.context, itemBinding, rootClickListener, heartClickListener)
    }

    override fun onBindViewHolder(holder: FavoriteRestaurantHolder, position: Int) {
        // If getItem returns null, the holder is left unbound and shows its previous contents.
        val item = getItem(position) ?: return
        holder.bind(item)
    }
}

/*
 * Binds one restaurant's matched dishes from a fixed list given at construction and forwards each
 * tap as the pair (restaurant position, dish position).
 */
package kz.ixtario.chocofoodapp.presentation.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.ViewholderSearchFoodResultBinding
import kz.ixtario.chocofoodapp.domain.models.search.SearchResult

/**
 * The dishes found in one restaurant of the search results, side by side; a tap reports the
 * restaurant's position in the results and the dish's position in this list.
 */
class SearchResultFoodAdapter(
    private val foods: List<SearchResult.SearchFood>,
    private val restaurantPosition: Int,
    private val foodClick: (Int, Int) -> Unit
) : RecyclerView.Adapter<SearchResultFoodAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewholderSearchFoodResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(foods[position])
    }

    override fun getItemCount(): Int = foods.size

    inner class ViewHolder(private val binding: ViewholderSearchFoodResultBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * restaurantPosition is fixed when the adapter is built, so the outer list must build a
         * new adapter for a restaurant whose position changes.
         */
        init {
            binding.containerFood.setOnClickListener {
                // Taps that land during a layout pass or a removal have NO_POSITION and are
                // dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) foodClick(restaurantPosition, bindingAdapterPosition)
            }
        }

        fun bind(food: SearchResult.SearchFood) {
            binding.tvFoodTitle.text = food.title
            // The price is turned into a string first, so the placeholder in sum_tenge receives
            // text; for example, 1500 becomes "1500" inside the resource's wording.
            binding.tvFoodPrice.text = itemView.context.getString(R.string.sum_tenge).format(food.price.toString())
            binding.ivSearchFood.load(food.image)
        }
    }
}

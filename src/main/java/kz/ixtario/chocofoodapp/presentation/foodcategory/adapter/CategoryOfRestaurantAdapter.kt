/*
 * Renders a CategoryOfRestaurants entry inside a delegate-based list as a horizontal, paging row
 * of restaurants. The delegate creates CategoryOfRestaurantViewHolder. Each bind gives the inner
 * RecyclerView a fresh CategoryOfRestaurantItemAdapter, filled with the entry's restaurants and
 * wired to the shared click and heart listeners. All rows share one RecycledViewPool passed in by
 * the caller, so inner item views can be reused from row to row.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.databinding.ViewholderCategoryRestaurantHolderBinding
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.CategoryOfRestaurants
import kz.ixtario.chocofoodapp.presentation.views.LinearLayoutPagerManager

class CategoryOfRestaurantAdapter(
    private val listener: CategoryOfRestaurantItemAdapter.CategoryOfRestaurantItemClickListener,
    private val heartListener: (ComplexRestaurant, Boolean, Int, String) -> Unit,
    private val viewPool: RecyclerView.RecycledViewPool
) : DelegateAdapter<CategoryOfRestaurants, CategoryOfRestaurantAdapter.CategoryOfRestaurantViewHolder>(
    CategoryOfRestaurants::class.java
) {


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CategoryOfRestaurantViewHolder(
            ViewholderCategoryRestaurantHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun bindViewHolder(
        model: CategoryOfRestaurants,
        viewHolder: CategoryOfRestaurantViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class CategoryOfRestaurantViewHolder(private val binding: ViewholderCategoryRestaurantHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Horizontal pager showing 1.3 pages at a time
        private val linearLayoutManager = LinearLayoutPagerManager(
            itemView.context,
            RecyclerView.HORIZONTAL,
            false,
            1.3
        ).apply {
            // Lets the nested list prefetch four items when the row scrolls into view in the outer
            // list.
            setInitialPrefetchItemCount(4)
        }

        init {
            binding.recyclerViewCategoryRestaurant.apply {
                setPadding(
                    16.dpToPx, 0, 16.dpToPx, 0
                )
                // With clipToPadding off, the 16 dp side padding only offsets the first and last
                // items, and items draw across the padded edges while scrolling.
                clipToPadding = false
            }
        }

        fun bind(item: CategoryOfRestaurants) {
            binding.recyclerViewCategoryRestaurant.apply {
                setHasFixedSize(true)
                layoutManager = linearLayoutManager
                // A new adapter is created on every bind, so nothing from the previous entry's
                // list carries over to a recycled row.
                adapter = CategoryOfRestaurantItemAdapter(
                    item.collectionName,
                    item.collection,
                    listener,
                    heartListener
                ).apply {
                    submitList(item.listOfRestaurants)
                }
                setRecycledViewPool(viewPool)
            }

        }
    }
}

/*
 * Shows one restaurant collection as a nested RecyclerView inside a delegate-adapter row.
 * createViewHolder inflates the row and hands the restaurant and like callbacks to the holder.
 * bindViewHolder forwards the ListCollectionRestaurant model to bind. bind builds a fresh
 * CollectionRestaurantItemAdapter from the response's result list and wraps it in a ConcatAdapter.
 * When the response reports more restaurants than its limit, an AllCollectionAdapter is added
 * after them, and it calls onAllClick with the row's collection.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.databinding.ViewholderCollectionRestaurantListHolderBinding
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollectionRestaurant

/**
 * addPadding defaults to true. When it is false, the holder adds no horizontal padding to the
 * nested list.
 */
class ListCollectionRestaurantAdapter(
    private val onClick: (restaurant: ComplexRestaurant, collection: Collection, position: Int) -> Unit,
    private val onAllClick: (collection: Collection) -> Unit,
    private val onLikeClick: (restaurant: ComplexRestaurant, action: Boolean, position: Int, scope: String) -> Unit,
    private val addPadding: Boolean = true
) :
    DelegateAdapter<ListCollectionRestaurant, ListCollectionRestaurantAdapter.ListOfCollectionRestaurantViewHolder>(
        ListCollectionRestaurant::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ListOfCollectionRestaurantViewHolder(
            ViewholderCollectionRestaurantListHolderBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), onClick, onLikeClick
        )
    }

    override fun bindViewHolder(
        model: ListCollectionRestaurant,
        viewHolder: ListOfCollectionRestaurantViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class ListOfCollectionRestaurantViewHolder(
        private val binding: ViewholderCollectionRestaurantListHolderBinding,
        private val onClick: (restaurant: ComplexRestaurant, collection: Collection, position: Int) -> Unit,
        private val onLikeClick: (restaurant: ComplexRestaurant, action: Boolean, position: Int, scope: String) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            val rv = binding.rvCollectionRestaurant
            if (addPadding) rv.setPadding(16.dpToPx, 0, 16.dpToPx, 0)
            // Clipping is turned off so items scroll through the padded edges instead of being cut
            // off there.
            rv.clipToPadding = false
            // The layout manager comes from the layout XML
            (rv.layoutManager as LinearLayoutManager).initialPrefetchItemCount = 4
            rv.setHasFixedSize(true)
            rv.isNestedScrollingEnabled = true
        }

        fun bind(item: ListCollectionRestaurant) {
            // A null result leaves the nested list untouched, so whatever adapter it already holds
            // stays attached.
            item.response.result?.let { list ->
                binding.rvCollectionRestaurant.apply {
                    // The item adapter reports only the restaurant and its position, and this
                    // lambda adds the row's collection before calling onClick.
                    val adapter = CollectionRestaurantItemAdapter(
                        { restaurant, position ->
                            onClick(restaurant, item.collection, position)
                        }, onLikeClick
                    ).apply { submitList(list) }
                    val concatAdapter = ConcatAdapter(adapter)
                    // Example: totalCount 25 with limit 10 gives 25 > 10, so the all card is
                    // added. totalCount 10 with limit 10 does not add it.
                    if (item.response.totalCount > item.response.limit) {
                        concatAdapter.addAdapter(AllCollectionAdapter(160.dpToPx) { onAllClick(item.collection) })
                    }
                    // Every bind replaces the nested adapter, so nothing from the previous model's
                    // adapter carries over.
                    this.adapter = concatAdapter
                }
            }
        }
    }

}

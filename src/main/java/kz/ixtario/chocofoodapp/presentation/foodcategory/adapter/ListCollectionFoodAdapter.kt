/*
 * Shows one row of a vertical delegate list as a horizontal carousel of foods from one collection.
 * The outer DelegateAdapter takes ListCollectionFood items and passes its onClick into each holder
 * it creates. The holder's bind fills a ConcatAdapter with a FoodAdapter over the response's
 * result list. If totalCount exceeds limit, it also adds a trailing AllCollectionAdapter tile.
 * Food taps report both the tapped food and the row's collection. The tile reports only the
 * collection, through onAllClick.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.databinding.ViewholderCollectionFoodListHolderBinding
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollectionFood

class ListCollectionFoodAdapter(
    private val onClick: (CollectionFood, Collection) -> Unit,
    val onAllClick: (Collection) -> Unit,
    private val addPadding: Boolean = true
) : DelegateAdapter<ListCollectionFood, ListCollectionFoodAdapter.ListOfCollectionFoodViewHolder>(
    ListCollectionFood::class.java
) {

    override fun createViewHolder(parent: ViewGroup) =
        ListOfCollectionFoodViewHolder(
            ViewholderCollectionFoodListHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick
        )

    override fun bindViewHolder(
        model: ListCollectionFood,
        viewHolder: ListOfCollectionFoodViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = viewHolder.bind(model)


    /**
     * The onClick parameter shadows the outer adapter's field of the same name and receives that
     * same function. addPadding and onAllClick still come from the outer instance, which is why
     * the class is inner.
     */
    inner class ListOfCollectionFoodViewHolder(
        private val binding: ViewholderCollectionFoodListHolderBinding,
        val onClick: (CollectionFood, Collection) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private val linearLayoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

        init {
            // When the outer list prefetches this row, the nested horizontal list prefetches its
            // first four items.
            linearLayoutManager.initialPrefetchItemCount = 4
            binding.rvCollectionFood.apply {
                if (addPadding)
                    setPadding(16.dpToPx, 0, 16.dpToPx, 0)
                clipToPadding = false
            }
        }

        fun bind(item: ListCollectionFood) {
            // When result is null, bind does nothing.
            item.response.result?.let {
                binding.rvCollectionFood.apply {
                    setHasFixedSize(true)
                    layoutManager = linearLayoutManager
                    adapter = ConcatAdapter(
                        FoodAdapter {
                            onClick(it, item.collection)
                        }.apply {
                            submitList(it)

                        }
                    ).apply {
                        // Append an "all" tile when not every item was loaded
                        if (item.response.totalCount > item.response.limit) {
                            addAdapter(
                                AllCollectionAdapter(){
                                    onAllClick(item.collection)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

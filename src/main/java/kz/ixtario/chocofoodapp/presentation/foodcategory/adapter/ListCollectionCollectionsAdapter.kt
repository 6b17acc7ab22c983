/*
 * Shows one row of a vertical delegate list as a horizontal carousel of collections. The outer
 * DelegateAdapter takes ListCollectionCollections items, creates one holder per row and hands each
 * model to that holder's bind. bind puts two things into one ConcatAdapter: a CollectionsAdapter
 * that gets the response's result list, and an AllCollectionAdapter tile when more items exist
 * than were loaded. Taps on a collection go to onClick. The trailing tile calls onAllClick with
 * the row's own collection.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.databinding.ViewholderCollectionCollectionsListHolderBinding
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollectionCollections

class ListCollectionCollectionsAdapter(
    private val onClick: (Collection) -> Unit,
    val onAllClick: (Collection) -> Unit,
    private val addPadding: Boolean = true
) : DelegateAdapter<ListCollectionCollections, ListCollectionCollectionsAdapter.ListOfCollectionCollectionsViewHolder>(
    ListCollectionCollections::class.java
) {


    override fun createViewHolder(parent: ViewGroup) =
        ListOfCollectionCollectionsViewHolder(
            ViewholderCollectionCollectionsListHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(
        model: ListCollectionCollections,
        viewHolder: ListOfCollectionCollectionsViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = viewHolder.bind(model)


    /**
     * The class is inner so it can read addPadding and onAllClick from the enclosing adapter.
     */
    inner class ListOfCollectionCollectionsViewHolder(
        private val binding: ViewholderCollectionCollectionsListHolderBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        // The layout manager is created once per holder and reused on every bind.
        private val linearLayoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

        init {
            linearLayoutManager.initialPrefetchItemCount = 4
            binding.rvCollectionCollections.apply {
                if (addPadding)
                    setPadding(16.dpToPx, 0, 16.dpToPx, 0)
                // With clipToPadding off, items scroll into the 16 dp side insets instead of being
                // cut at the padding edge.
                clipToPadding = false
            }
        }

        fun bind(item: ListCollectionCollections) {
            // When result is null, bind does nothing.
            item.response.result?.let {
                binding.rvCollectionCollections.apply {
                    setHasFixedSize(true)
                    layoutManager = linearLayoutManager
                    // A new ConcatAdapter is built on every bind. With totalCount 25 and limit 10
                    // the tile is appended. With totalCount 10 and limit 10 it is not, because the
                    // test is strictly greater.
                    adapter = ConcatAdapter(
                        CollectionsAdapter(onClick).apply {
                            submitList(it)
                        }
                    ).apply {
                        // Append an "all" tile when not every item was loaded
                        if (item.response.totalCount > item.response.limit) {
                            addAdapter(
                                AllCollectionAdapter(160.dpToPx){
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

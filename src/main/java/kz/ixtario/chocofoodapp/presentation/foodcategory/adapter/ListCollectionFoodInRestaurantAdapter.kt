/*
 * Shows one ListCollectionFood row as a horizontal list of dishes nested inside a vertical list.
 * The delegate creates a view holder for each row. The holder's init block sets up the inner
 * RecyclerView once: padding, no item animations and touch handling between the two lists. Each
 * call to bind then builds a fresh chain of inner adapters from the row's data. Dish taps go to
 * the constructor callbacks, and onClick also receives the row's collection. An "all" entry is
 * added when totalCount is larger than limit.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.databinding.ViewholderCollectionFoodListHolderBinding
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollectionFood

/**
 * Every row shares these callbacks. addPadding decides whether the inner list gets a 16dp inset on
 * the left and right.
 */
class ListCollectionFoodInRestaurantAdapter(
    private val onClick: (CollectionFood, Collection) -> Unit,
    private val addPadding: Boolean = true,
    private val onItemClick: (CollectionFood) -> Unit,
    private val onItemDecreaseClick: (CollectionFood) -> Unit,
    private val onItemIncreaseClick: (CollectionFood) -> Unit,
    private val onAllClick: (Collection) -> Unit,
) : DelegateAdapter<ListCollectionFood, ListCollectionFoodInRestaurantAdapter.ListOfCollectionFoodViewHolder>(
    modelClass = ListCollectionFood::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ViewholderCollectionFoodListHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Only onClick is passed in explicitly. The other callbacks are read from the enclosing
        // adapter, because the holder is an inner class.
        return ListOfCollectionFoodViewHolder(binding, onClick)
    }

    override fun bindViewHolder(
        model: ListCollectionFood,
        viewHolder: ListOfCollectionFoodViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so any change, including a partial one, leads to a full rebind
        // that replaces the inner adapter.
        viewHolder.bind(model)
    }

    inner class ListOfCollectionFoodViewHolder(
        private val binding: ViewholderCollectionFoodListHolderBinding,
        private val onClick: (CollectionFood, Collection) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder has one layout manager, reused across binds. Prefetching 4 items lets the
         * first cards of the nested list be prepared while the row scrolls into view.
         */
        private val linearLayoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false).apply {
                initialPrefetchItemCount = 4
            }

        init {
            with(binding.rvCollectionFood) {
                if (this@ListCollectionFoodInRestaurantAdapter.addPadding) {
                    setPadding(16.dpToPx, 0, 16.dpToPx, 0)
                }
                // Because clipToPadding is false, the first and last cards start inset but can
                // scroll into the padded edge.
                clipToPadding = false
                isNestedScrollingEnabled = false
                itemAnimator = null
                // Keeps horizontal swipes in this list and hands mostly vertical drags back to the parent
                addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                    var initialX = 0F
                    var initialY = 0F
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        if (e.action == MotionEvent.ACTION_DOWN) {
                            // On touch down, the parent is told not to intercept, so the gesture
                            // starts out in this horizontal list.
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                            initialX = e.rawX
                            initialY = e.rawY
                        } else if (e.action == MotionEvent.ACTION_MOVE) {
                            val dx = abs(e.rawX - initialX)
                            val dy = abs(e.rawY - initialY)
                            // Distances are measured from the down point. For example, a move of
                            // 10px sideways and 30px down gives dy greater than dx, so the parent
                            // may take the gesture and scroll vertically. If dx and dy are equal,
                            // the gesture stays with the horizontal list.
                            if (dy > dx) {
                                rv.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        // The default result is returned, so this listener only changes whether
                        // the parent may intercept and does not consume any events itself.
                        return super.onInterceptTouchEvent(rv, e)
                    }
                })
            }
        }

        fun bind(item: ListCollectionFood) {
            with(binding) {
                with(rvCollectionFood) {
                    setHasFixedSize(true)
                    layoutManager = linearLayoutManager
                    // A new FoodInRestaurantAdapter is built on every bind and filled from
                    // item.response.result, so nothing from a row bound earlier carries over.
                    val adapterList = arrayOf<RecyclerView.Adapter<out RecyclerView.ViewHolder>>(
                        FoodInRestaurantAdapter(
                            onClick = { onClick(it, item.collection) },
                            onItemClick = { click -> onItemClick.invoke(click) },
                            onItemDecreaseClick = { clickToDecrease -> onItemDecreaseClick(clickToDecrease) },
                            onItemIncreaseClick = { clickToIncrease -> onItemIncreaseClick(clickToIncrease) }
                        ).also { it.submitList(item.response.result) }
                    )
                    val concatAdapter = ConcatAdapter(*adapterList)
                    // With totalCount 25 and limit 10, the "all" adapter is appended after the
                    // dishes. With totalCount 10 and limit 10, it is left out.
                    if (item.response.totalCount > item.response.limit) {
                        concatAdapter.addAdapter(AllCollectionAdapter(
                            onAllClick = fun() {
                                onAllClick(item.collection)
                            }
                        ))
                    }
                    // Assigning the new ConcatAdapter replaces whatever a recycled holder showed
                    // for its previous row.
                    adapter = concatAdapter

                }
            }
        }
    }
}

/*
 * Shows the cheap-delivery restaurants as a horizontal nested list inside a delegate-adapter row.
 * Each view holder sets up its own LinearLayoutPagerManager, padding and fixed size once in init.
 * bind then attaches a new CheapDeliveryRestAdapter filled with the model's restaurants.result.
 * The inner holder reads the restaurant click and like callbacks from the outer adapter and passes
 * them straight to that nested adapter.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.databinding.ViewholderCheapDeliveryRestsListHolderBinding
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants
import kz.ixtario.chocofoodapp.presentation.cheap_delivery_restaurants.CheapDeliveryRestAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListOfCheapDeliveryRests
import kz.ixtario.chocofoodapp.presentation.views.LinearLayoutPagerManager

class ListOfCheapDeliveryRestsAdapter(
    private val clickListener: (rest: ListOfRestaurants.RestaurantResult, tag: Int) -> Unit,
    private val likeClickListener: (restId: Int, menuGroupName: String, action: Boolean) -> Unit,
) : DelegateAdapter<ListOfCheapDeliveryRests, ListOfCheapDeliveryRestsAdapter.ListOfCheapDeliveryRestsViewHolder>(
    ListOfCheapDeliveryRests::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ListOfCheapDeliveryRestsViewHolder(
            ViewholderCheapDeliveryRestsListHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun bindViewHolder(
        model: ListOfCheapDeliveryRests,
        viewHolder: ListOfCheapDeliveryRestsViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class ListOfCheapDeliveryRestsViewHolder(private val binding: ViewholderCheapDeliveryRestsListHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder creates its own instance, since a layout manager can be attached to only one
         * RecyclerView at a time.
         */
        private val linearLayoutManager =
            LinearLayoutPagerManager(itemView.context, RecyclerView.HORIZONTAL, false, 1.3)

        init {
            linearLayoutManager.apply {
                // The nested list prefetches four items when the row is about to scroll into view.
                initialPrefetchItemCount = 4
            }
            binding.cheapDeliveryRestsRv.apply {
                setHasFixedSize(true)
                layoutManager = linearLayoutManager
                // With 16.dpToPx on both sides and clipping turned off, the first and last cards
                // stay inset while cards can still scroll under the padding.
                setPadding(16.dpToPx, 0, 16.dpToPx, 0)
                clipToPadding = false
            }
        }

        fun bind(item: ListOfCheapDeliveryRests) {
            // A new adapter is built on every bind, so the previous row's list is dropped, not
            // updated in place.
            binding.cheapDeliveryRestsRv.adapter = CheapDeliveryRestAdapter(clickListener , likeClickListener).apply {
                submitList(item.restaurants.result)
            }
        }

    }

}

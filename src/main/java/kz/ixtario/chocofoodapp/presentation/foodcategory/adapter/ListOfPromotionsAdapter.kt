/*
 * Shows the promotions as a horizontal nested list inside a delegate-adapter row. Each holder
 * creates one PromotionsAdapter and attaches it in init together with a horizontal
 * LinearLayoutManager. bind only submits the model's promotions list to that same adapter.
 * Promotion clicks go to the outer adapter's clickListener.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.databinding.ViewholderPromotionsListHolderBinding
import kz.ixtario.chocofoodapp.domain.models.promotions.Promotion
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListOfPromotions
import kz.ixtario.chocofoodapp.presentation.promotions.PromotionsAdapter

class ListOfPromotionsAdapter(
    private val clickListener: (promotion: Promotion, tag: Int) -> Unit,
) : DelegateAdapter<ListOfPromotions, ListOfPromotionsAdapter.ListOfPromotionViewHolder>(
    ListOfPromotions::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ListOfPromotionViewHolder(
            ViewholderPromotionsListHolderBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun bindViewHolder(
        model: ListOfPromotions,
        viewHolder: ListOfPromotionViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class ListOfPromotionViewHolder(private val binding: ViewholderPromotionsListHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder owns its own layout manager, because one cannot be shared between
         * RecyclerViews.
         */
        private val linearLayoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        /**
         * Property initializers run before the init block below, so this adapter already exists
         * when init attaches it.
         */
        private val promotionAdapter = PromotionsAdapter(clickListener)

        init {
            linearLayoutManager.apply {
                initialPrefetchItemCount = 4
            }
            binding.promtionListRv.apply {
                setHasFixedSize(true)
                layoutManager = linearLayoutManager
                adapter = promotionAdapter
                // Only the end side gets 16.dpToPx padding. With clipping off, the last card stays
                // inset while items still scroll under it.
                setPadding(0, 0, 16.dpToPx, 0)
                clipToPadding = false
            }
        }

        fun bind(item: ListOfPromotions) {
            // The same adapter stays attached, so rebinding a recycled holder only swaps the list
            // it shows.
            promotionAdapter.submitList(item.promotions)
        }

    }

}

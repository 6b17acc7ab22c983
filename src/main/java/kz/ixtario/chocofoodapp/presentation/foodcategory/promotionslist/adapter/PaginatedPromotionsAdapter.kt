/*
 * Shows promotions page by page in a RecyclerView, building each row as a PromotionsHolder on the
 * paginated promotion layout and handing the constructor's click listener to every bound holder.
 * DiffCallback lets PagingDataAdapter work out which rows changed when new data is submitted.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist.adapter

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderPromotionBinding
import kz.ixtario.chocofoodapp.domain.models.promotions.Promotion
import kz.ixtario.chocofoodapp.presentation.promotions.PromotionsHolder

class PaginatedPromotionsAdapter(private val clickListener: (Promotion, Int) -> Unit) :
    PagingDataAdapter<Promotion, PromotionsHolder>(DiffCallback()) {

    /**
     * Rows are matched by id, so a promotion whose other fields changed stays the same row and is
     * only rebound with its new contents.
     */
    class DiffCallback : DiffUtil.ItemCallback<Promotion>() {
        override fun areItemsTheSame(oldItem: Promotion, newItem: Promotion): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Promotion, newItem: Promotion): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: PromotionsHolder, position: Int) {
        // getItem can return null for a placeholder that is not loaded yet; such a holder is then
        // left unbound.
        getItem(position)?.let {
            holder.bind(it, clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionsHolder {
        return PromotionsHolder(
            ViewholderPromotionBinding.bind(
                parent.inflateBinding(
                    R.layout.viewholder_promotion_paginated
                )
            )
        )
    }
}

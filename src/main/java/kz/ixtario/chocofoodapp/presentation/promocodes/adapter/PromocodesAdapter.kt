/*
 * Drives the paged promocode list. It inflates a row layout for each new holder and binds
 * PromocodeV2 items to it. DiffCallback decides which rows changed between page updates: items are
 * matched by id, and their contents are compared by hash code.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes.adapter

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderPromocodeBinding
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2

class PromocodesAdapter: PagingDataAdapter<PromocodeV2, PromocodesHolder>(DiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromocodesHolder {
        return PromocodesHolder(
            ViewholderPromocodeBinding.bind(
                parent.inflateBinding(R.layout.viewholder_promocode)
            )
        )

    }

    override fun onBindViewHolder(holder: PromocodesHolder, position: Int) {
        // getItem can return null for a position whose item is not loaded yet, and in that case
        // the row is left unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    class DiffCallback : DiffUtil.ItemCallback<PromocodeV2>() {

        /**
         * Two items count as the same row when their ids are equal, even if other fields differ.
         */
        override fun areItemsTheSame(oldItem: PromocodeV2, newItem: PromocodeV2): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Contents count as unchanged when the two hashCode values match, so the row is rebound
         * only when the hash differs.
         */
        override fun areContentsTheSame(oldItem: PromocodeV2, newItem: PromocodeV2): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

    }

}

/*
 * Shows upsale Food items in a list, creating an UpsaleHolder per row and handing it four
 * position-based callbacks for detail, add, decrease and increase taps. Submitted lists are diffed
 * with DiffCallback, so only changed rows rebind.
 */
package kz.ixtario.chocofoodapp.presentation.cart.upsale

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderUpsaleBinding
import kz.ixtario.chocofoodapp.domain.models.Food

class UpsaleAdapter(
    private val onItemDetailClick: (position: Int) -> Unit,
    private val onItemClick: (position: Int) -> Unit,
    private val onItemDecreaseClick: (position: Int) -> Unit,
    private val onItemIncreaseClick: (position: Int) -> Unit
) : ListAdapter<Food, UpsaleHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<Food>() {
        /**
         * Rows are matched by oid, and for matched rows areContentsTheSame then decides whether
         * the row rebinds.
         */
        override fun areItemsTheSame(oldItem: Food, newItem: Food) = oldItem.oid == newItem.oid
        override fun areContentsTheSame(oldItem: Food, newItem: Food) =
            oldItem.hashCode() == newItem.hashCode()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpsaleHolder {
        // Every holder gets the same four callbacks, which receive an adapter position rather than
        // a Food, so the caller looks the item up.
        val binding = ViewholderUpsaleBinding.bind(parent.inflateBinding(R.layout.viewholder_upsale))
        return UpsaleHolder(
            binding,
            onItemDetailClick,
            onItemClick,
            onItemDecreaseClick,
            onItemIncreaseClick
        )
    }

    override fun onBindViewHolder(holder: UpsaleHolder, position: Int) {
        val product = getItem(position) ?: return
        holder.bind(product)
    }
}

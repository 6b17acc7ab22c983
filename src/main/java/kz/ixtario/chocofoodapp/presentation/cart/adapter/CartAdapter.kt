/*
 * Shows a RecyclerView list of CartItem rows and diffs each submitted list so only changed rows
 * are rebound. Every new row gets the same click listener, and filling it is left to
 * CartHolder.bind. Two items are the same row when their ids match, and a row is redrawn only when
 * one of the fields compared below differs.
 */
package kz.ixtario.chocofoodapp.presentation.cart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderCartBinding
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener

internal class CartAdapter(private var listener: IViewClickListener) : ListAdapter<CartItem,
    CartHolder>(DiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartHolder {
        return CartHolder(parent.context, listener, ViewholderCartBinding
            .bind(parent.inflateBinding(R.layout.viewholder_cart)))
    }

    override fun onBindViewHolder(holder: CartHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<CartItem>() {
        override fun areItemsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {

            // Price and the additionals list are not compared, so an update that changes only
            // those fields leaves the row as it is unless updateTime or idUniqueSum also changes.
            return oldItem.title == newItem.title
                    && oldItem.selectedCount == newItem.selectedCount
                    && oldItem.restSlug == newItem.restSlug
                    && oldItem.updateTime == newItem.updateTime
                    && oldItem.dishImage == newItem.dishImage
                    && oldItem.idUniqueSum == newItem.idUniqueSum
        }
    }
}

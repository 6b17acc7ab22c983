/*
 * Shows address items in a RecyclerView, with ListAdapter computing list diffs off the main
 * thread. Each row's click reaches the caller as an adapter position, not as the item, so the
 * caller looks the item up in the current list.
 */
package kz.ixtario.chocofoodapp.presentation.profile

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderAddresBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem

class AddressAdapter(private val onClick: (Int) -> Unit) :
    ListAdapter<AddressItem, AddressHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<AddressItem>() {
        /**
         * Rows are matched by server_ID, so an updated item with the same server_ID is rebound in
         * place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: AddressItem, newItem: AddressItem) =
            oldItem.server_ID == newItem.server_ID

        /**
         * Contents count as unchanged when the hash codes match, and then the row is not rebound.
         */
        override fun areContentsTheSame(oldItem: AddressItem, newItem: AddressItem) =
            oldItem.hashCode() == newItem.hashCode()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressHolder {
        val binding = ViewholderAddresBinding.bind(
            parent.inflateBinding(R.layout.viewholder_addres)
        )
        // Every holder gets the same click callback.
        return AddressHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: AddressHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item)
    }

}

/*
 * Shows a list of AddressItem rows in a RecyclerView, creating one AddressChooserHolder per row
 * and passing it the row-click and edit callbacks from the constructor. When a new list is
 * submitted, DiffCallback pairs rows by server_ID, and a paired row is rebound only if its
 * contents test fails.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.ixtario.chocofoodapp.databinding.ViewholderChooseAddressBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem

class AddressChooserAdapter(
    private val onClick: (Int) -> Unit,
    private val onEdit: (Int) -> Unit
) : ListAdapter<AddressItem, AddressChooserHolder>(DiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddressChooserHolder {
        val binding = ViewholderChooseAddressBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return AddressChooserHolder(
            binding,
            onClick,
            onEdit
        )
    }

    override fun onBindViewHolder(holder: AddressChooserHolder, position: Int) {
        getItem(position) ?: return
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<AddressItem>() {

        override fun areItemsTheSame(oldItem: AddressItem, newItem: AddressItem): Boolean {
            return oldItem.server_ID == newItem.server_ID
        }

        override fun areContentsTheSame(oldItem: AddressItem, newItem: AddressItem): Boolean {
            // Contents are compared by hashCode, so a row whose hash is unchanged is treated as
            // unchanged and is not rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}

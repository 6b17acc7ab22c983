/*
 * Shows suggested addresses as rows in a RecyclerView, each row showing an address title and
 * passing a tapped row's address to the constructor's listener. Lists arrive through ListAdapter's
 * submitList, and DiffCallback decides which rows changed between lists.
 */
package kz.ixtario.chocofoodapp.presentation.map_address_chooser.adaptes

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.databinding.ViewholderAddressBinding
import kz.ixtario.chocofoodapp.domain.models.geocode.SuggestAddresses.SuggestAddress

class AddressAdapter(
    private val listener: (address: SuggestAddress) -> Unit
) : ListAdapter<SuggestAddress, AddressAdapter.AddressViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        val view = ViewholderAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = getItem(position)
        holder.bind(address, listener)
    }

    inner class AddressViewHolder(
        private val binding: ViewholderAddressBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(
            address: SuggestAddress,
            listener: (address: SuggestAddress) -> Unit
        ) {
            binding.tvAddress.text = address.title

            // The click listener is set again on each bind, so a recycled holder reports the
            // address it currently shows.
            binding.root.setOnClickListener {
                listener.invoke(address)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SuggestAddress>() {
        override fun areItemsTheSame(
            oldItem: SuggestAddress,
            newItem: SuggestAddress
        ): Boolean {
            // An old and a new item count as the same row only when equals holds between them.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SuggestAddress,
            newItem: SuggestAddress
        ): Boolean {
            // DiffUtil calls this only after areItemsTheSame returned true, comparing the two
            // items' hash codes.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}

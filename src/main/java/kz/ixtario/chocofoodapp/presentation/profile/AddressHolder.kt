/*
 * Binds one address row and passes taps to the adapter's callback with the row's current absolute
 * position, so the position is looked up at click time rather than fixed at bind time.
 */
package kz.ixtario.chocofoodapp.presentation.profile

import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.ViewholderAddresBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem

class AddressHolder(private val binding: ViewholderAddresBinding, private val onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            // NO_POSITION occurs while the row is being removed or before layout places it, and
            // reporting it would hand the caller -1.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            onClick.invoke(absoluteAdapterPosition)
        }
    }

    fun bind(addressItem: AddressItem) {
        initiateBindData(addressItem)
    }

    private fun initiateBindData(addressItem: AddressItem) {
        // When isNotValid returns true, the current-location string replaces the formatted
        // address, and the label text is not set in that branch.
        if (!addressItem.isNotValid()){
            binding.tvAddressLabel.text = addressItem.title ?: ""
            binding.addressName.text = addressItem.getAddressString(binding.addressName.context)
        } else {
            binding.addressName.text = binding.root.context.getString(R.string.current_location)
        }
        // Label visibility depends only on the title in both branches, so a null or empty title
        // hides it.
        binding.tvAddressLabel.setVisible(!addressItem.title.isNullOrEmpty())
    }

    companion object : Tagger()
}

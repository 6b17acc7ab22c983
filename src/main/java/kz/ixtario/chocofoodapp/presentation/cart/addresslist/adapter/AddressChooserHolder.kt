/*
 * Displays one address row in the chooser list. init wires the row and its edit icon to the
 * callbacks and reads the holder's adapter position at click time, so a click reports where the
 * row is now, not where it was first bound. bind fills the address text, the optional title and
 * the radio icon from an AddressItem.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist.adapter

import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderChooseAddressBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem

class AddressChooserHolder(
    private val binding: ViewholderChooseAddressBinding,
    private val onClick: (Int) -> Unit,
    private val onEdit: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // NO_POSITION means the holder is not attached to a current adapter position, such as
            // while its row is being removed, so the click is ignored rather than passing -1 on.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick(absoluteAdapterPosition)
        }
        binding.ivEdit.setOnClickListener {
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onEdit(absoluteAdapterPosition)
        }
        // Letter spacing does not depend on the item, so it is set once per holder rather than on
        // every bind.
        binding.tvAddressTitle.setLetterSpacingPx(0.5f)
        binding.tvAddress.setLetterSpacingPx(0.1f)
    }

    fun bind(item: AddressItem) {
        initiateBindData(addressItem = item)
    }

    private fun initiateBindData(addressItem: AddressItem) {
        // An item that passes the validity check shows its formatted address and title. Any other
        // item shows the current-location string instead.
        if (!addressItem.isNotValid()) {
            binding.tvAddress.text = addressItem.getAddressString(
                binding.tvAddress.context
            )
            val title = addressItem.title
            binding.tvAddressTitle.text = title ?: ""
            // The title view is hidden when the title is null or empty.
            binding.tvAddressTitle.setVisible(!title.isNullOrEmpty())
        } else {
            binding.tvAddress.text = binding.tvAddress.context.getString(R.string.current_location)
        }

        // The icon is set in both branches because recycled holders would otherwise keep the
        // previous item's selection state.
        if (addressItem.isSelected) {
            binding.ivSelection.setImageResource(R.drawable.ic_radio_select)
        } else {
            binding.ivSelection.setImageResource(R.drawable.ic_radio_select_default)
        }
    }

}

/*
 * Watches the apartment field, first clearing any error shown on it, then recording in slot 4 of
 * the edit-flag array whether the text differs from the address item's apartment. It finishes by
 * setting the save button's enabled state from all slots in the array.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import android.text.Editable
import android.text.TextWatcher
import kz.ixtario.chocofoodapp.databinding.FragmentEditAddressBinding

class EditAddAddressFragmentInitializeListenersLambdaInlinedDoOnTextChangedClosure24x5(
        private val binding : FragmentEditAddressBinding,
        private val arrayEdits : Array<Boolean>,
        private val fragment : EditAddAddressFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Activation is dropped on every change, even when no error is showing.
        binding.etApartmentNumber.isActivated = false
        //Reset the apartment field error state.
        if (binding.etApartmentNumber.error?.isNotBlank() == true) {
            binding.etApartmentNumber.error = null
            binding.etApartmentNumber.isErrorEnabled = false
            binding.etApartmentNumberValue.background = fragment.getBackgroundLayout()
        }
        // Slot 4 is written after the error reset, so the button state always reflects the current
        // text.
        if (s.toString() != fragment.addressItem.apartment) {
            arrayEdits[4] = true
        } else {
            arrayEdits[4] = false
        }
        //We disabled save button if none
        //field has been changed.
        binding.btnSaveEdits.isEnabled = arrayEdits.count {
            it
        } > 0
    }

    override fun afterTextChanged(s: Editable?) {
    }
}

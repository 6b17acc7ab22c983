/*
 * Tracks the comment field by setting slot 1 of the edit-flag array to true when the text no
 * longer matches the address item's comment. After each change it recomputes the save button's
 * enabled state from all slots in the array.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import android.text.Editable
import android.text.TextWatcher
import kz.ixtario.chocofoodapp.databinding.FragmentEditAddressBinding

class EditAddAddressFragmentInitializeListenersLambdaInlinedDoOnTextChangedClosure24x2(
        private val arrayEdits : Array<Boolean>,
        private val fragment : EditAddAddressFragment,
        private val binding : FragmentEditAddressBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Typing the original comment back clears the flag, and the button turns off again only if
        // every other slot is false as well.
        if (s.toString() != fragment.addressItem.comment) {
            arrayEdits[1] = true
        } else {
            arrayEdits[1] = false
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

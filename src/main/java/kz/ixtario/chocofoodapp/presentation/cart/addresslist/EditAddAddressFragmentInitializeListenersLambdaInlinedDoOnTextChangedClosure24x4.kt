/*
 * Records in slot 3 of the edit-flag array whether the floor field now differs from the address
 * item's floor. After each change the save button is enabled only while at least one slot in that
 * array is true.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import android.text.Editable
import android.text.TextWatcher
import kz.ixtario.chocofoodapp.databinding.FragmentEditAddressBinding

class EditAddAddressFragmentInitializeListenersLambdaInlinedDoOnTextChangedClosure24x4(
        private val arrayEdits : Array<Boolean>,
        private val fragment : EditAddAddressFragment,
        private val binding : FragmentEditAddressBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Example: stored floor "3", typed "4" gives true; deleting back to "3" gives false.
        if (s.toString() != fragment.addressItem.floor) {
            arrayEdits[3] = true
        } else {
            arrayEdits[3] = false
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

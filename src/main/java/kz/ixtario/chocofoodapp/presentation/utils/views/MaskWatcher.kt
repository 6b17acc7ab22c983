/*
 * TextWatcher that, as the user types, puts the mask's non-# characters at their positions; edits
 * that shorten the text are left alone.
 */
package kz.ixtario.chocofoodapp.presentation.utils.views

import android.text.Editable
import android.text.TextWatcher

class MaskWatcher
/**
 * Basic constructor.
 *
 * @param mask Generally its string which contains # for number inputs and another char like - or space \" \"#
 */(private val mask: String) : TextWatcher {
    private var isRunning = false
    private var isDeleting = false
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        isDeleting = count > after
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
        // isRunning stops the edits below from re-entering this method. With mask "##-##", "12"
        // becomes "12-", and if "123" arrives without the dash, the dash is inserted before the 3.
        if (isRunning || isDeleting) return
        isRunning = true
        val length = editable.length
        if (length < mask.length) {
            if (mask[length] != '#') {
                editable.append(mask[length])
            } else if (length > 0 && mask[length - 1] != '#') {
                editable.insert(length - 1, mask, length - 1, length)
            }
        }
        isRunning = false
    }
}

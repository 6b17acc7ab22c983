/*
 * Hides or shows the soft keyboard through the system InputMethodManager. Showing first makes the
 * EditText focusable, focuses it and moves the cursor to the end of its text, then toggles the
 * keyboard. Hiding closes the keyboard for each given view's window.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object SoftKeyboardHelper {

    fun hideSoftKeyboard(context: Context?, vararg views: View?) {
        // A null context makes the call do nothing, and null views are skipped one by one.
        if (context != null) {
            val inputMethodManager: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            for (view in views) {
                if (view != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
                }
            }
        }
    }

    fun showSoftKeyboard(context: Context, editText: EditText?) {
        if (editText != null) {
            changeFocusable(editText, true)
            editText.requestFocus()
            // Null text counts as length 0, so the cursor goes to position 0.
            val textLength: Int = editText.getText()?.length ?: 0
            editText.setSelection(textLength)
            val inputMethodManager: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0)
        }
    }

    private fun changeFocusable(editText: EditText?, isFocusAllow: Boolean) {
        if (editText != null) {
            editText.setFocusable(isFocusAllow)
        }
        if (editText != null) {
            editText.setFocusableInTouchMode(isFocusAllow)
        }
    }
}

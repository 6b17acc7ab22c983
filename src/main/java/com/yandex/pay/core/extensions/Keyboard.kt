/*
 * Shows or hides the soft keyboard for a view, using the InputMethodManager taken from the view's
 * context.
 */
package com.yandex.pay.core.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal object Keyboard {
    /** Hides keyboard for the [view] */
    fun hide(view: View) {
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows keyboard for the [view] */
    fun show(view: View) {
        // Posting puts the show request on the view's message queue to run after pending work
        // there, rather than immediately.
        view.post {
            inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun inputMethodManager(view: View): InputMethodManager {
        return view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}

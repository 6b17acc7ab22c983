/*
 * Turns a Kotlin lambda into a View.OnKeyListener by forwarding every onKey call to it.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.view.KeyEvent
import android.view.View

/**
 *  Allows us to convert lambda to key listener
 */
internal class AddAddressListBookFragmentSamAndroidViewViewOnKeyListenerClosure0(private val function: (v: View, keyCode: Int, event: KeyEvent) -> Boolean) : View.OnKeyListener {

    /**
     * The lambda's Boolean result is returned unchanged; true marks the key event as consumed.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return function(v, keyCode, event)
    }

}

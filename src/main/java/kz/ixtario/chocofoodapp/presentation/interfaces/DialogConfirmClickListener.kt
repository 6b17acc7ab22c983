/*
 * Callback invoked when the user confirms a dialog by choosing yes.
 */
package kz.ixtario.chocofoodapp.presentation.interfaces

interface DialogConfirmClickListener {
    fun onYesConfirmClick()
}

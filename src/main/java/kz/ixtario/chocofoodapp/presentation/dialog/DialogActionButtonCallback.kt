/*
 * A single-method callback that DialogBuilder attaches to the dialog it builds, for presses of
 * that dialog's action button.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

interface DialogActionButtonCallback {
    fun dialogButtonActionPressed()
}

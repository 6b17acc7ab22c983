/*
 * Click listener that calls action.action() on each click, ignoring the clicked view.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.view.View

class FragmentExtensionsShowSnackBarInternalClosure2(val action: SnackbarAction) : View.OnClickListener {
    override fun onClick(view: View) {
        action.action()
    }
}

package kz.ixtario.chocofoodapp.presentation.search

import android.view.View

/**запрашивает фокус для переданного view
 */
class RequestFocusRunnable(private val view: View) : Runnable {
    /**
     * Being a Runnable, this can be posted to the view so focus is requested after the current
     * layout pass.
     */
    override fun run() {
        view.requestFocus()
    }
}

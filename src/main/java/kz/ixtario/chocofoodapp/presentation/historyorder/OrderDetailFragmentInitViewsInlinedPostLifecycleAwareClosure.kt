/*
 * Runs as a Runnable that asks the captured view to lay itself out again.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import android.view.View

class OrderDetailFragmentInitViewsInlinedPostLifecycleAwareClosure(private val view: View) : Runnable {
    override fun run() {
        view.requestLayout()
    }
}

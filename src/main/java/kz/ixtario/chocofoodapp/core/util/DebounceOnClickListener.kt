/*
 * Click listener that forwards a click only when at least interval milliseconds have passed since
 * the last forwarded one.
 */
package kz.ixtario.chocofoodapp.core.util

import android.view.View

class DebounceOnClickListener(private val interval: Long, private val listenerBlock: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // Dropped clicks do not move the window: with interval 500, clicks at 0, 400 and 600 ms
        // fire at 0 and 600.
        if (currentClickTime - lastClickTime >= interval) {
            lastClickTime = currentClickTime
            listenerBlock(v)
        }
    }
}

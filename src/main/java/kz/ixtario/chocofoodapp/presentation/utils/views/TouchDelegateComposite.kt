/*
 * TouchDelegate that hands each touch event on to several child delegates, keyed by weak
 * references to their views; the empty rect passed to the base class is not used, because
 * onTouchEvent is overridden.
 */
package kz.ixtario.chocofoodapp.presentation.utils.views

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import java.lang.ref.WeakReference

class TouchDelegateComposite(parent: View, emptyRect: Rect = Rect()) : TouchDelegate(emptyRect, parent) {

    private val delegates: MutableMap<WeakReference<View>, TouchDelegate> = mutableMapOf()

    /**
     * Cleared references map to null, so a view that has been collected no longer counts as
     * registered.
     */
    fun isDelegateExists(view: View): Boolean {
        return delegates.keys.map { it.get() }.contains(view)
    }

    fun addDelegate(view: View, delegate: TouchDelegate): Boolean {
        return if (!isDelegateExists(view)){
            delegates.put(WeakReference(view), delegate) != null
        }else{
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var handled = false
        val x = event.x
        val y = event.y
        for (entry in delegates.entries.iterator()) {
            // A delegate may move the event, so the original coordinates are restored before each
            // call; the result is true if any delegate handled the event.
            event.setLocation(x, y)
            if (entry.value.onTouchEvent(event) || handled) {
                handled = true
            }
        }
        return handled
    }

}

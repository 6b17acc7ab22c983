/*
 * Deferred action that clears the NestedScrollView's scroll listener.
 */
package kz.ixtario.chocofoodapp.core.extensions

import androidx.core.widget.NestedScrollView

class LifecycleExtensionsSetOnScrollChangeListenerLifecycleAwareClosure2(
    private val view: NestedScrollView
) : () -> Unit {

    override fun invoke() {
        // The cast selects NestedScrollView's overload, because a bare null would be ambiguous
        // with View's.
        view.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
    }
}

/*
 * Deferred action that attaches the stored scroll listener to the NestedScrollView when invoked.
 * It pairs with an action that clears the listener.
 */
package kz.ixtario.chocofoodapp.core.extensions

import androidx.core.widget.NestedScrollView

class LifecycleExtensionsSetOnScrollChangeListenerLifecycleAwareClosure(
    private val view: NestedScrollView,
    private val scrollChangeListener: NestedScrollView.OnScrollChangeListener
) : () -> Unit {

    override fun invoke() {
        view.setOnScrollChangeListener(scrollChangeListener)
    }
}

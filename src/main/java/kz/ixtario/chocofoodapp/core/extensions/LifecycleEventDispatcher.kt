/*
 * Binds lambdas to lifecycle callbacks without needing a subclass. Every action defaults to doing
 * nothing, so callers pass only the ones they need.
 */
package kz.ixtario.chocofoodapp.core.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the owner's lifecycle from construction on and runs the given action on each matching
 * event; it stops observing once the owner is destroyed.
 */
class LifecycleEventDispatcher(
    lifecycleOwner: LifecycleOwner,
    private val onStarted: () -> Unit = {},
    private val onResumed: () -> Unit = {},
    private val onPaused: () -> Unit = {},
    private val onStopped: () -> Unit = {},
    private val onDestroyed: () -> Unit = {}
) : DefaultLifecycleObserver {

    init {
        // A newly added observer is brought up to the owner's current state, so one built while
        // the owner is resumed runs onStarted and then onResumed at once.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) = onStarted.invoke()

    override fun onResume(owner: LifecycleOwner) = onResumed.invoke()

    override fun onPause(owner: LifecycleOwner) = onPaused.invoke()

    override fun onStop(owner: LifecycleOwner) = onStopped.invoke()

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroyed.invoke()
        // The action runs first, and then the observer is removed, so the destroyed owner's
        // lifecycle no longer holds it.
        owner.lifecycle.removeObserver(this)
    }
}

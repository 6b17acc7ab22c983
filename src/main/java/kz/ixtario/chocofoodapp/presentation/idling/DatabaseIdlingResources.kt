/*
 * Lets Espresso wait on work the app marks as busy: callers pass false to initiateIdleState when
 * work starts and true when it ends, and ending also notifies the callback Espresso registered.
 */
package kz.ixtario.chocofoodapp.presentation.idling

import androidx.test.espresso.IdlingResource
import java.util.concurrent.atomic.AtomicBoolean

class DatabaseIdlingResources(private val resourceName: String = "database_resources") : IdlingResource {
    @Volatile
    private var resourceCallback: IdlingResource.ResourceCallback? = null
    private val TAG = "VolleyIdlingResource"
    private var isIdle = AtomicBoolean(true)

    override fun getName() = resourceName

    override fun isIdleNow() = isIdle.get()

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        resourceCallback = callback
    }

    fun initiateIdleState(isIdle: Boolean) {
        this.isIdle.set(isIdle)
        // Passing true notifies the callback every time, even when the resource was already idle.
        if (isIdle) {
            resourceCallback?.onTransitionToIdle()
        }
    }
}

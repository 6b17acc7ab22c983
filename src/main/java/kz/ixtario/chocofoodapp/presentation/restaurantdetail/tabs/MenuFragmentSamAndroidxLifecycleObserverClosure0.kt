/*
 * Adapts a Kotlin function to the androidx Observer interface, passing each changed value to that
 * function.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MenuFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when their wrapped functions are equal, so wrapping the same function
     * twice yields equal observers.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * The hash comes from the wrapped function so that it stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

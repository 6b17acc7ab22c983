/*
 * Adapts a plain function into a lifecycle Observer that calls the function with each changed
 * value. Equality and hash code follow the wrapped function, so two wrappers of the same function
 * count as equal and hash alike.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ReceiptFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit
) : FunctionAdapter, Observer<T> {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?): Boolean {
        // Only another wrapper that is both an Observer and a FunctionAdapter can be equal, so a
        // bare Observer never matches.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = function.hashCode()
}

/*
 * Wraps a (T) -> Unit so it can be registered as an androidx Observer, and forwards each emitted
 * value straight to that function.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer; equality follows the wrapped function.
internal class SmsDeletionFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit
) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    /**
     * Two adapters that wrap the same function compare equal, so a fresh wrapper matches one
     * already held by a collection that compares with equals.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash is taken from the wrapped function, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

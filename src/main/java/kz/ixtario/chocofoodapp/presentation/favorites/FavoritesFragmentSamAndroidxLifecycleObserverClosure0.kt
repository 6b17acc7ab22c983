/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, passing each value given to
 * onChanged straight to that function.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function into a LiveData observer.
 */
internal class FavoritesFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Two adapters are equal when their wrapped functions are equal, and hashCode uses the
            // same delegate, so the two stay consistent.
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}

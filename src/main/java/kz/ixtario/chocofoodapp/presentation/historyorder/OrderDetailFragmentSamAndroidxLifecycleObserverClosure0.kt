/*
 * Wraps a plain Kotlin function as an androidx lifecycle Observer and calls the function with each
 * changed value.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OrderDetailFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: Function1<T, Unit>,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two wrappers are equal when both are an Observer and a FunctionAdapter around equal
     * functions, so they count as one observer; hashCode follows the function to match.
     */
    override fun equals(other: Any?): Boolean {
        val thisFun = function
        val thatFun = (other as? Observer<*>) as? FunctionAdapter
        return other is Observer<*> && other is FunctionAdapter && thisFun == thatFun?.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()
}

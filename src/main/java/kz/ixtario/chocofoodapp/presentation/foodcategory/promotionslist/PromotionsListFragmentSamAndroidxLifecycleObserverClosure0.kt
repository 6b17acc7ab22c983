/*
 * Wraps a plain function as a LiveData Observer and forwards each emitted value to it unchanged.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class PromotionsListFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Two wrappers are equal when they wrap the same function, so wrappers around one function
     * compare and hash alike.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = functionDelegate.hashCode()
}

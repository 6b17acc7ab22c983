/*
 * Wraps a Kotlin function as a LiveData Observer that passes each new value to that function.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ActivePromoFragmentSamAndroidxLifecycleObserverClosure0(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    /**
     * Equality depends on the wrapped function, and hashCode uses the same delegate, so two
     * wrappers around the same function compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.functionDelegate else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

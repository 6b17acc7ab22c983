/*
 * Adapts a Kotlin function to an androidx Observer, passing each value from onChanged straight to
 * that function.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class EditAddAddressFragmentSamAndroidxLifecycleObserverClosure0(
        private val function: kotlin.jvm.functions.Function1<Any?, Unit>,
) : Observer<Any?>,
        FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and the hash code both follow the wrapped function, so two adapters around equal
     * functions count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

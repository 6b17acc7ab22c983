package kz.ixtario.chocofoodapp.presentation.cart

import kotlin.Function

/**
 * Adapts a Kotlin function to a LiveData Observer so the same function reference can be added and
 * removed.
 */
internal class CartFragmentSamAndroidxLifecycleObserverClosure0<T : Any?>(private val function: kotlin.jvm.functions.Function1<T?, Unit>) :
    androidx.lifecycle.Observer<T?>, kotlin.jvm.internal.FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: T?) {
        function(value)
    }

    /**
     * Two adapters are equal when they wrap equal functions, which lets removeObserver find one
     * built from the same reference.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    /**
     * Kept consistent with equals by hashing only the wrapped function.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

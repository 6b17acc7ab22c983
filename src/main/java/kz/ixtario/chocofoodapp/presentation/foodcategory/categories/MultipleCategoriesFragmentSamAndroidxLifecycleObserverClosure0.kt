/*
 * Adapts a one-argument Kotlin function to a LiveData Observer, passing each changed value
 * straight to that function.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MultipleCategoriesFragmentSamAndroidxLifecycleObserverClosure0<P1>(private val function: Function1<P1, Unit>) :
    Observer<P1>, FunctionAdapter {
    override fun onChanged(value: P1) {
        function(value)
    }

    /**
     * Two such observers are equal when both wrap the same function delegate, so a new wrapper
     * around an already used function matches the registered one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Derived from the delegate so that equal observers also get equal hash codes.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}

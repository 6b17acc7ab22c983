/*
 * Wraps a plain function as a lifecycle Observer, so two wrappers around the same function are
 * equal and hash alike.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that delegates to a function and compares equal by that function
internal class FoodCategoryFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Matches any Observer that is also a FunctionAdapter and has an equal delegate, not only this
     * class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
}

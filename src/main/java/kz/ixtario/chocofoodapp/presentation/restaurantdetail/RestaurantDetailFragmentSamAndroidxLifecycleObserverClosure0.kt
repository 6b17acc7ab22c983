/*
 * Wraps a Kotlin function as an androidx Observer and forwards every onChanged value to it.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class RestaurantDetailFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode follow the wrapped function, so two adapters around one function count
     * as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}

package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Class that implements [Observer] and takes a method with one parameter
 * as argument and calls it in [Observer.onChanged].
 */
internal class CategoryListFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: T.() -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    /**
     * Two observers are equal when they wrap equal functions, so re-registering the same handler
     * counts as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    /**
     * Kept consistent with equals by hashing only the wrapped function.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

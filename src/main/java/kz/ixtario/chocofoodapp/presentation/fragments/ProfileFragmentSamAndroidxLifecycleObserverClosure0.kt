/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes each changed value
 * straight to that function.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ProfileFragmentSamAndroidxLifecycleObserverClosure0(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal only to another Observer that is also a FunctionAdapter wrapping an equal function;
     * hashCode below uses the same delegate so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

   override fun onChanged(p0: Any?) {
        function.invoke(p0)
   }
}

/*
 * Wraps a plain function as a LiveData Observer and passes each changed value straight to it.
 * Equality and hashing follow the wrapped function, so two wrappers around the same function count
 * as equal.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AuthorizationSMSFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (p1: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}

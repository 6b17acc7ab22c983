/*
 * Callable reference bound to a ProfileFragment's initializeUsername; each invoke casts the stored
 * receiver back to ProfileFragment and hands it the nullable string.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProfileFragmentSubscribeForObserversClosure(receiver: Any?) : FunctionReferenceImpl(1, receiver, ProfileFragment::class.java, "initializeUsername", "initializeUsername(Ljava/lang/String;)V", 0), Function1<String?, Any?> {
    override fun invoke(p0: String?) {
        (receiver as ProfileFragment).initializeUsername(p0)
    }
}

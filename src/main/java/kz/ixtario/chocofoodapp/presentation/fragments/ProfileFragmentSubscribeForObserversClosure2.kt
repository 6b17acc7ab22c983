/*
 * Callable reference bound to a ProfileFragment's initializeBonusAmount; invoking it casts the
 * stored receiver to ProfileFragment and passes the nullable string along unchanged.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProfileFragmentSubscribeForObserversClosure2(receiver: Any?) : FunctionReferenceImpl(1, receiver, ProfileFragment::class.java, "initializeBonusAmount", "initializeBonusAmount(Ljava/lang/String;)V", 0), Function1<String?, Any?> {
    override fun invoke(p0: String?) {
        (receiver as ProfileFragment).initializeBonusAmount(p0)
    }
}

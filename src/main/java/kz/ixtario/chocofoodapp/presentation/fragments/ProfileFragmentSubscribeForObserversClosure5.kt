/*
 * Callable reference bound to a ProfileFragment's setLanguageTooltip; unlike the username and
 * bonus references, it takes a non-null String and forwards it after casting the receiver.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProfileFragmentSubscribeForObserversClosure5(receiver: Any?) : FunctionReferenceImpl(1, receiver, ProfileFragment::class.java, "setLanguageTooltip", "setLanguageTooltip(Ljava/lang/String;)V", 0), Function1<String, Any?> {
    override fun invoke(p0: String) {
        (receiver as ProfileFragment).setLanguageTooltip(p0)
    }
}

/*
 * Callable reference bound to a ProfileFragment's handleDeleteAddresses; the Unit argument carries
 * no data, so only the fact that the call happened reaches the fragment.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProfileFragmentSubscribeForObserversClosure4(receiver: Any?) : FunctionReferenceImpl(1, receiver, ProfileFragment::class.java, "handleDeleteAddresses", "handleDeleteAddresses(Lkotlin/Unit;)V", 0), Function1<Unit, Any?> {
    override fun invoke(p0: Unit) {
        (receiver as ProfileFragment).handleDeleteAddresses(p0)
    }
}

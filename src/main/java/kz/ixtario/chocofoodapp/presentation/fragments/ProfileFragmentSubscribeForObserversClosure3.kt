/*
 * Callable reference bound to a ProfileFragment's handleUserProfile; each invoke casts the stored
 * receiver to ProfileFragment and forwards the Result wrapping a UserProfile unchanged. The cast
 * throws ClassCastException if the receiver is of another type.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProfileFragmentSubscribeForObserversClosure3(receiver: Any?) : FunctionReferenceImpl(1, receiver, ProfileFragment::class.java, "handleUserProfile", "handleUserProfile(Lkz/ixtario/chocofoodapp/core/util/Result;)V", 0), Function1<Result<UserProfile>, Any?> {
    override fun invoke(p0: Result<UserProfile>) {
        (receiver as ProfileFragment).handleUserProfile(p0)
    }
}

/*
 * Wraps a reference bound to one receiver as a one-argument function, so a Throwable passed to
 * invoke reaches that fragment's handleException.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FavoritesFragmentSubscribeForObserversClosure4(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    FavoritesFragment::class.java,
    "handleException",
    "handleException(Ljava/lang/Throwable;)V",
    0
),
    Function1<Throwable, Any?> {
    /**
     * The receiver must be a FavoritesFragment, otherwise this cast throws.
     */
    override fun invoke(throwable: Throwable) {
        (receiver as FavoritesFragment).handleException(throwable)
    }
}

/*
 * Wraps a fragment as a one-argument function that forwards a Boolean to its setLoading; a
 * receiver that is not SearchResultRestaurantFragment makes invoke throw ClassCastException.
 */
package kz.ixtario.chocofoodapp.presentation.search.restaurants

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class SetLoadingReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        SearchResultRestaurantFragment::class.java,
        "setLoading",
        "setLoading(Z)V",
        0
    ),
    Function1<Boolean, Any?> {

    override fun invoke(p1: Boolean) {
        (receiver as SearchResultRestaurantFragment).setLoading(p1)
    }
}

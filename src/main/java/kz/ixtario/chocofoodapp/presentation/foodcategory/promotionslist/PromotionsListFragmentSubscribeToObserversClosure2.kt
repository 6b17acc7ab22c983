/*
 * Forwards a Boolean loading flag to handleLoading on the receiver fragment. A receiver of any
 * other type makes the cast fail.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PromotionsListFragmentSubscribeToObserversClosure2(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    PromotionsListFragment::class.java,
    "handleLoading",
    "handleLoading(Z)V",
    0
), ((Boolean) -> Any?) {
    override fun invoke(isLoading: Boolean) {
        (receiver as PromotionsListFragment).handleLoading(isLoading)
    }
}

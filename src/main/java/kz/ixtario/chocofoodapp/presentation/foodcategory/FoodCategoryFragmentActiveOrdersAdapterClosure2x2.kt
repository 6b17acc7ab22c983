/*
 * Wraps the fragment's onTimerFinished as a no-argument function, so the active-orders adapter can
 * tell the fragment that a timer has ended.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FoodCategoryFragmentActiveOrdersAdapterClosure2x2(receiver: Any) : kotlin.jvm.internal.FunctionReferenceImpl(
    0,
    receiver,
    FoodCategoryFragment::class.java,
    "onTimerFinished",
    "onTimerFinished()V",
    0
), Function0<Any?> {
    override fun invoke() {
        (this.receiver as FoodCategoryFragment).onTimerFinished()
    }
}

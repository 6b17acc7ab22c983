/*
 * Turns FoodCategoryFragment.handleActiveOrderClick into a one-argument function, so an
 * active-orders adapter can hand the clicked ActiveOrderModel back to the fragment.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.presentation.models.ActiveOrderModel

internal class FoodCategoryFragmentActiveOrdersAdapterClosure2x1(receiver: Any) : kotlin.jvm.internal.FunctionReferenceImpl(
    1,
    receiver,
    FoodCategoryFragment::class.java,
    "handleActiveOrderClick",
    "handleActiveOrderClick(Lkz/ixtario/chocofoodapp/presentation/models/ActiveOrderModel;)V",
    0
), Function1<ActiveOrderModel, Any?> {
    /**
     * The constructor accepts Any, but this cast throws ClassCastException unless the receiver is
     * a FoodCategoryFragment.
     */
    override fun invoke(p1: ActiveOrderModel) {
        (this.receiver as FoodCategoryFragment).handleActiveOrderClick(p1)
    }
}

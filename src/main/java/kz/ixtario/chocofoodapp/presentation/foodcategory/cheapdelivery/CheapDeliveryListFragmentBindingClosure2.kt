/*
 * Exposes the binding class's static bind as a singleton (View) -> Any? function, so callers can
 * turn an inflated view into a CheapDeliveryListFragmentBinding.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.databinding.CheapDeliveryListFragmentBinding

/**
 * Function reference to CheapDeliveryListFragmentBinding.bind
 */
internal object CheapDeliveryListFragmentBindingClosure2 :
    FunctionReferenceImpl(1, CheapDeliveryListFragmentBinding::class.java,
        "bind", "bind(Landroid/view/View;)Lkz/ixtario/chocofoodapp/databinding/CheapDeliveryListFragmentBinding;",
        0), (View) -> Any? {
    /**
     * The return type is narrowed to the binding class, while the function type it implements
     * still promises only Any?.
     */
    override fun invoke(p1: View): CheapDeliveryListFragmentBinding =
        CheapDeliveryListFragmentBinding.bind(p1)
}

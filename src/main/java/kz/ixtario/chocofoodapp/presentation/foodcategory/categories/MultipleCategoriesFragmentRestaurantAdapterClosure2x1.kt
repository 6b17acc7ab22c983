/*
 * Wraps the fragment's handleRestaurantClick as a two-argument callback, so the restaurant adapter
 * can pass a clicked ComplexRestaurant and its Int argument back to the fragment.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

/**
 * Because invoke casts the receiver each time, the instance passed here must be the
 * MultipleCategoriesFragment; any other object throws ClassCastException on the first click.
 */
internal class MultipleCategoriesFragmentRestaurantAdapterClosure2x1(receiver: Any?) : FunctionReferenceImpl(
    /* arity = */ 2, receiver, MultipleCategoriesFragment::class.java as Class<*>,
    "handleRestaurantClick",
    "handleRestaurantClick(Lkz/ixtario/chocofoodapp/domain/models/collections/ComplexRestaurant;I)V",
    /* flags = */
    0
), Function2<ComplexRestaurant, Int, Any?> {
    override fun invoke(p1: ComplexRestaurant, p2: Int) {
        (receiver as MultipleCategoriesFragment).handleRestaurantClick(p1, p2)
    }
}

/*
 * Wraps the fragment's handleHeartClick as a three-argument callback for the categories adapter,
 * forwarding the ComplexRestaurant, the Boolean flag and the Int unchanged.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

/**
 * The receiver is cast to MultipleCategoriesFragment on every invoke, so passing another object
 * fails only when a heart click happens, not at construction.
 */
internal class MultipleCategoriesFragmentCategoriesAdapterClosure2x2(receiver: Any?) : FunctionReferenceImpl(
    /* arity = */ 3, receiver, MultipleCategoriesFragment::class.java as Class<*>,
    "handleHeartClick",
    "handleHeartClick(Lkz/ixtario/chocofoodapp/domain/models/collections/ComplexRestaurant;ZI)V",
    /* flags = */
    0
), Function3<ComplexRestaurant, Boolean, Int, Any?> {
    override fun invoke(
        p1: ComplexRestaurant,
        p2: Boolean,
        p3: Int
    ) {
        (receiver as MultipleCategoriesFragment).handleHeartClick(p1, p2, p3)
    }
}

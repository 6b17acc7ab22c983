/*
 * A bound reference to CategoryListFragment.handleRestaurantClick: each invoke passes a
 * ComplexRestaurant and an Int straight to that method on the fragment given as thisRef.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class CategoryListFragmentRestaurantAdapterClosure(thisRef: Any?) : FunctionReferenceImpl(2, thisRef, CategoryListFragment::class.java, "handleRestaurantClick", "handleRestaurantClick(Lkz/ixtario/chocofoodapp/domain/models/collections/ComplexRestaurant;I)V", 0), (ComplexRestaurant, Int) -> Any? {
    /**
     * The receiver is cast on every call, so any thisRef other than a CategoryListFragment fails
     * with ClassCastException on the first invoke.
     */
    override operator fun invoke(p1: ComplexRestaurant, p2: Int) {
        (receiver as CategoryListFragment).handleRestaurantClick(p1, p2)
    }
}

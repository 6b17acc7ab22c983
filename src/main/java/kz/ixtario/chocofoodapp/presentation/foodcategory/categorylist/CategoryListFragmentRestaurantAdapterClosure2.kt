/*
 * A bound reference to CategoryListFragment.handleHeartClick that forwards a ComplexRestaurant, a
 * Boolean and an Int, in that order, to the fragment given as thisRef.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class CategoryListFragmentRestaurantAdapterClosure2(thisRef: Any?) : FunctionReferenceImpl(3, thisRef, CategoryListFragment::class.java, "handleHeartClick", "handleHeartClick(Lkz/ixtario/chocofoodapp/domain/models/collections/ComplexRestaurant;ZI)V", 0), (ComplexRestaurant, Boolean, Int) -> Any? {
    /**
     * The argument order matches the descriptor (ComplexRestaurant, Z, I), and the cast makes any
     * non-CategoryListFragment receiver fail at call time.
     */
    override operator fun invoke(p1: ComplexRestaurant, p2: Boolean, p3: Int) {
        (receiver as CategoryListFragment).handleHeartClick(p1, p2, p3)
    }
}

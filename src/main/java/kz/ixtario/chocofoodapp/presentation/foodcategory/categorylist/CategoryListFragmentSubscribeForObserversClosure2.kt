/*
 * A bound reference to CategoryListFragment.handleGoToRestEvent: each ComplexRestaurant passed to
 * invoke goes unchanged to that method on the fragment given as thisRef.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class CategoryListFragmentSubscribeForObserversClosure2(thisRef: Any?) : FunctionReferenceImpl(1, thisRef, CategoryListFragment::class.java, "handleGoToRestEvent", "handleGoToRestEvent(Lkz/ixtario/chocofoodapp/domain/models/collections/ComplexRestaurant;)V", 0), (ComplexRestaurant) -> Any? {
    /**
     * A receiver of any other type fails with ClassCastException here, on the first call rather
     * than at construction.
     */
    override operator fun invoke(p1: ComplexRestaurant) {
        (receiver as CategoryListFragment).handleGoToRestEvent(p1)
    }
}

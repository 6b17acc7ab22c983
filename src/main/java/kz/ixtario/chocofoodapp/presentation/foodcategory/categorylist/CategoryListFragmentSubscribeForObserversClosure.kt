/*
 * A bound reference to CategoryListFragment.handleLoading that forwards each Boolean it receives,
 * and the receiver cast means only a CategoryListFragment thisRef works.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CategoryListFragmentSubscribeForObserversClosure(thisRef: Any?) : FunctionReferenceImpl(1, thisRef, CategoryListFragment::class.java, "handleLoading", "handleLoading(Z)V", 0), (Boolean) -> Any? {
    override operator fun invoke(p1: Boolean) {
        (receiver as CategoryListFragment).handleLoading(p1)
    }
}

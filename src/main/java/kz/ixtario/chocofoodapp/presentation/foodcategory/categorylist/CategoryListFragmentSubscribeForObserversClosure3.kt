/*
 * A bound reference to CategoryListFragment.hanldeCurrenAddress whose parameter is a nullable
 * AddressItem, so a null value passes straight through to the fragment method.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.AddressItem

internal class CategoryListFragmentSubscribeForObserversClosure3(thisRef: Any?) : FunctionReferenceImpl(1, thisRef, CategoryListFragment::class.java, "hanldeCurrenAddress", "hanldeCurrenAddress(Lkz/ixtario/chocofoodapp/domain/models/AddressItem;)V", 0), (AddressItem?) -> Any? {
    /**
     * The fragment receiver is cast on every invoke and not checked when the reference is built.
     */
    override operator fun invoke(p1: AddressItem?) {
        (receiver as CategoryListFragment).hanldeCurrenAddress(p1)
    }
}

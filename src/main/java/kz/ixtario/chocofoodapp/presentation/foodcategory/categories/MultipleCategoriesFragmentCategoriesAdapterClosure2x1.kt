/*
 * Wraps a MultipleCategoriesFragment's handleClick as a two-argument function, so the categories
 * adapter can report a clicked CategoryWithCount and its Int argument to the fragment.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.CategoryWithCount

/**
 * The receiver must be the MultipleCategoriesFragment instance, because invoke casts it on every
 * call and any other object throws ClassCastException.
 */
internal class MultipleCategoriesFragmentCategoriesAdapterClosure2x1(receiver: Any?) : FunctionReferenceImpl(
    /* arity = */ 2, receiver, MultipleCategoriesFragment::class.java as Class<*>,
    "handleClick",
    "handleClick(Lkz/ixtario/chocofoodapp/domain/models/CategoryWithCount;I)V",
    /* flags = */
    0
), Function2<CategoryWithCount, Int, Any?> {
    override fun invoke(p1: CategoryWithCount, p2: Int) {
        (receiver as MultipleCategoriesFragment).handleClick(p1, p2)
    }
}

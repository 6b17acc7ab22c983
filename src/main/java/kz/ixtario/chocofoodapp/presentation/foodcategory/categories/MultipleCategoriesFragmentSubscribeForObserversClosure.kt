/*
 * Exposes the fragment's handleLoading as a Boolean callback, so an observed loading flag can show
 * or hide the loading indicator directly.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is cast to MultipleCategoriesFragment on each invoke, so any other object throws
 * ClassCastException.
 */
internal class MultipleCategoriesFragmentSubscribeForObserversClosure(receiver: Any?) : FunctionReferenceImpl(
    /* arity = */ 1, receiver, MultipleCategoriesFragment::class.java as Class<*>,
    "handleLoading",
    "handleLoading(Z)V",
    /* flags = */
    0
), Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean) {
        (receiver as MultipleCategoriesFragment).handleLoading(p1)
    }
}

/*
 * Exposes the fragment's handleGoToRestEvent as a one-argument callback, so every emitted
 * ComplexRestaurant goes straight to the fragment.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

/**
 * The receiver is cast on every invoke, so it must be the MultipleCategoriesFragment instance; the
 * name and signature strings only describe the target.
 */
internal class MultipleCategoriesFragmentSubscribeForObserversClosure2(receiver: Any?) : FunctionReferenceImpl(
    /* arity = */ 1, receiver, MultipleCategoriesFragment::class.java as Class<*>,
    "handleGoToRestEvent",
    "handleGoToRestEvent(Lkz/ixtario/chocofoodapp/domain/models/collections/ComplexRestaurant;)V",
    /* flags = */
    0
), Function1<ComplexRestaurant, Any?> {
    override fun invoke(p1: ComplexRestaurant) {
        (receiver as MultipleCategoriesFragment).handleGoToRestEvent(p1)
    }
}

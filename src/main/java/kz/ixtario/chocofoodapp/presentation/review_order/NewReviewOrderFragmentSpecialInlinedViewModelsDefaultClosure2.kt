/*
 * Casts whatever the owner producer returns to ViewModelStoreOwner; a value of another type throws
 * ClassCastException when invoked.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import androidx.lifecycle.ViewModelStoreOwner

class NewReviewOrderFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

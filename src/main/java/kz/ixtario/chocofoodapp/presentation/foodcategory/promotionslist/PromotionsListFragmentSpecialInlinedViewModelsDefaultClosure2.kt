/*
 * Calls the supplied producer and casts the result to ViewModelStoreOwner. A result of any other
 * type throws ClassCastException.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist

import androidx.lifecycle.ViewModelStoreOwner

class PromotionsListFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any?): () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}

/*
 * Calls the given owner producer anew on each invocation and returns its result, caching nothing.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import androidx.lifecycle.ViewModelStoreOwner

class FoodCategoryFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

/*
 * Calls the owner producer and casts its result to ViewModelStoreOwner; if the producer returns
 * anything else, invoke throws ClassCastException.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import androidx.lifecycle.ViewModelStoreOwner

class MultipleCategoriesFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

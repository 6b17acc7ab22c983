/*
 * Wraps an owner producer so that each invoke asks it again for the ViewModelStoreOwner instead of
 * caching one here.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CategoryListFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

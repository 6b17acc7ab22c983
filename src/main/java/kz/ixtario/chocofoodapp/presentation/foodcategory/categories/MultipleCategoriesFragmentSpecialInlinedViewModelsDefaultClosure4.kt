/*
 * Produces the CreationExtras for creating a view model, using a supplied producer first and
 * otherwise the defaults of the lazily resolved owner.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MultipleCategoriesFragmentSpecialInlinedViewModelsDefaultClosure4(private val extrasProducer: Function0<CreationExtras>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Order of choice: the producer's result when a producer is given, then the owner's
        // default extras if it implements HasDefaultViewModelProviderFactory, otherwise
        // CreationExtras.Empty.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

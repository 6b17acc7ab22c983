/*
 * Reads the viewModelStore of the lazily resolved owner on each invoke, so the owner is resolved
 * only on the first call.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NewReviewOrderFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Chooses the CreationExtras: an extrasProducer result wins when the producer exists and returns
 * non-null, then the owner's default extras, and otherwise CreationExtras.Empty.
 */
class CategoryListFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * For example, with a null producer a Fragment owner yields defaultViewModelCreationExtras,
     * while a plain ViewModelStoreOwner yields Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: when (val o = ownerDelegate.value) {
        is HasDefaultViewModelProviderFactory -> o.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
}

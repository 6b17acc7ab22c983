package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Resolves the ViewModelProvider.Factory from the lazily resolved owner's default factory when
 * that owner implements HasDefaultViewModelProviderFactory, and otherwise from the captured
 * fragment's own default factory.
 */
class CategoryListFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * Because of the as? cast, an owner without a default factory falls back to the fragment
     * instead of throwing, and reading ownerDelegate.value resolves the owner on first use.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
}

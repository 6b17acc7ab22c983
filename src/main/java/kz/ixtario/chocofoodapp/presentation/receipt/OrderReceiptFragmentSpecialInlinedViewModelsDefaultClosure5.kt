/*
 * Picks the ViewModelProvider.Factory: the owner's default factory when the owner provides one,
 * otherwise the receiver fragment's own default factory.
 */
package kz.ixtario.chocofoodapp.presentation.receipt

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Фабрика ViewModel по умолчанию в `viewModels`: берётся у владельца,
 * иначе у самого фрагмента.
 */
class OrderReceiptFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val receiver: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the delegate here resolves the owner lazily, only when a factory is needed.
        val owner = ownerDelegate.value
        var factory: ViewModelProvider.Factory? = null
        if (owner is HasDefaultViewModelProviderFactory) {
            factory = owner.defaultViewModelProviderFactory
        }
        // The factory is still null only when the owner does not implement
        // HasDefaultViewModelProviderFactory.
        if (factory != null) return factory
        return receiver.defaultViewModelProviderFactory
    }
}

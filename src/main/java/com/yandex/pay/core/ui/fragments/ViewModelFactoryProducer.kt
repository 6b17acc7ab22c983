/*
 * Chooses the ViewModelProvider.Factory for a view model lookup, working it out on each invoke
 * from whatever the owner producer returns at that moment.
 */
package com.yandex.pay.core.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerVal = ownerProducer()
        // An owner that implements HasDefaultViewModelProviderFactory supplies the factory; a null
        // owner, or one without that interface, falls back to the fragment's own default factory.
        return (ownerVal as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

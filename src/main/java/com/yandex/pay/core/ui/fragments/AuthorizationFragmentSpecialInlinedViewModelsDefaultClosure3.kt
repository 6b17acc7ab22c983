/*
 * Resolves a ViewModelProvider.Factory lazily: the owner producer is called anew on each invoke,
 * and the fragment is used only as the fallback source.
 */
package com.yandex.pay.core.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Can be passed wherever a () -> ViewModelProvider.Factory is expected, such as a factoryProducer.
 */
class AuthorizationFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    // Uses the owner's default factory if it has one, otherwise the fragment's.
    override fun invoke(): ViewModelProvider.Factory =
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}

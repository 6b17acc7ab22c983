/*
 * Lazily supplies a component kept in a holder view model inside the owner's view model store, so
 * it lives as long as that store; the provider runs only when no holder exists yet.
 */
package com.yandex.pay.core.di.infra

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.get

import com.yandex.pay.core.viewmodels.infra.ViewModelProviderFactory

internal class ScopedComponentDelegate<out T>(
    private val storeOwner: ViewModelStoreOwner,
    private val componentProvider: () -> T
) : Lazy<T> {
    private var cached: T? = null

    override val value: T
        get() = cached ?: obtainComponent(storeOwner).also { cached = it }

    override fun isInitialized(): Boolean = cached != null

    private fun obtainComponent(storeOwner: ViewModelStoreOwner): T {

        return ViewModelProvider(
            owner = storeOwner,
            factory = ViewModelProviderFactory {
                ScopedComponentHolder(
                    component = componentProvider.invoke()
                )
            }
        ).get<ScopedComponentHolder<T>>().component
    }
}

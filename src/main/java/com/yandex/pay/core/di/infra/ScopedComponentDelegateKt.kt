/*
 * Lets any view model store owner declare a store-scoped component through Kotlin's by-delegation.
 */
@file:JvmName("ScopedComponentDelegateKt")

package com.yandex.pay.core.di.infra

import androidx.lifecycle.ViewModelStoreOwner

internal fun <T> ViewModelStoreOwner.scopedComponent(componentProvider: () -> T): Lazy<T> =
    ScopedComponentDelegate(
        storeOwner = this,
        componentProvider = componentProvider
    )

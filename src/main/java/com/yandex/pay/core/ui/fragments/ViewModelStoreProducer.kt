/*
 * Returns the ViewModelStore by calling the owner producer at invoke time, so the owner is looked
 * up only when the store is needed.
 */
package com.yandex.pay.core.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}

// Stand-in for the Yandex Pay SDK's view model factory (the SDK is not served): makes the one view model it is given.
package com.yandex.pay.core.viewmodels.infra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelProviderFactory(private val create: () -> ViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}

/*
 * Common base for fragments. Subclasses supply their own view model, while parentViewModel shares
 * one MainViewModel through the hosting activity's store. onBackPressed returns false unless
 * overridden.
 */
package com.yandex.pay.core.ui.fragments

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.yandex.pay.core.viewmodels.BaseViewModel
import com.yandex.pay.core.viewmodels.MainViewModel

internal abstract class BaseFragment<VM: BaseViewModel> : Fragment {

    internal constructor(@LayoutRes contentLayoutId: Int): super(contentLayoutId)

    internal constructor(): super()

    protected abstract val viewModel: VM

    /**
     * First read must happen after attachment, since requireActivity throws otherwise.
     */
    protected val parentViewModel by viewModels<MainViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    open fun onBackPressed(): Boolean = false
}

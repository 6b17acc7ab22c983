/*
 * Function object that calls the view model's moveToCardNumberInput directly, without going
 * through the fragment.
 */
package com.yandex.pay.core.ui.fragments

import com.yandex.pay.core.viewmodels.BindCardViewModel

internal class MoveToCardNumberInputAction(private val viewModel: BindCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.moveToCardNumberInput()
    }
}

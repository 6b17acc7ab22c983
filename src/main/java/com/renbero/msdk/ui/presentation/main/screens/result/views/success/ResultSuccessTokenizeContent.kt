/*
 * Shows the success outcome of a tokenize action as a confirmation dialog. Its message and button
 * title come from overridable strings, and its colour is the brand colour from the payment
 * options. Both the button and dismissing the dialog hand the current payment to onClose.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views.success

import androidx.compose.runtime.Composable
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.ui.localMainViewModel
import com.renbero.msdk.ui.localPaymentOptions
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.common.alertDialog.ConfirmAlertDialog

@Composable
fun ResultSuccessTokenizeContent(
    onClose: (payment: Payment) -> Unit,
    onError: (result: ErrorResult, isClient: Boolean) -> Unit
) {
    val mainViewModel = localMainViewModel.current
    // Composing without a payment in the main view model throws IllegalStateException at once, so
    // this screen must be shown only after a payment is in state.
    val payment = mainViewModel.payment ?: throw IllegalStateException("Not found payment in State")
    val options = localPaymentOptions.current

    ConfirmAlertDialog(
        message = getStringOverride("title_result_succes_tokenize"),
        primaryButtonTitle = getStringOverride("button_ok"),
        primaryButtonClick = { onClose(payment) },
        dismissButtonClick = { onClose(payment) },
        brandColor = options.brandColor
    )
}

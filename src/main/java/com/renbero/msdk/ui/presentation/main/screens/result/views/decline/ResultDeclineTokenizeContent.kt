/*
 * Shows a confirm dialog reporting a tokenization error, styled with the payment options' brand
 * color, for the payment held in the main view model.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views.decline

import androidx.compose.runtime.Composable
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.ui.localMainViewModel
import com.renbero.msdk.ui.localPaymentOptions
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.common.alertDialog.ConfirmAlertDialog

@Composable
internal fun ResultDeclineTokenizeContent(
    onClose: (Payment) -> Unit,
    onError: (ErrorResult, Boolean) -> Unit
) {
    val mainViewModel = localMainViewModel.current
    // Throws IllegalStateException if the view model has no payment, so one must be set before
    // this screen composes.
    val payment = checkNotNull(mainViewModel.payment) { "Not found payment in State" }

    val paymentOptions = localPaymentOptions.current
    val successTokenizeText = "title_result_error_tokenize".getStringOverride()
    val buttonTitle = "button_ok".getStringOverride()
    // Confirming or dismissing both hand the same payment to onClose.
    ConfirmAlertDialog(
        message = successTokenizeText,
        primaryButtonClick = {
            onClose(payment)
        },
        dismissButtonClick = {
            onClose(payment)
        },
        primaryButtonTitle = buttonTitle,
        brandColor = paymentOptions.brandColor
    )
}

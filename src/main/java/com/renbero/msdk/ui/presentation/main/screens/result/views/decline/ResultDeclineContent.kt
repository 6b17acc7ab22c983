/*
 * Renders the declined result screen: a title, the decline message when the final state carries
 * one, the shared payment details, an optional try-again button and a close button. The payment
 * must already be in the main view model. The decline details come from a cast of the last final
 * view, so a different final state shows the screen without the message or retry.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views.decline

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.localMainViewModel
import com.renbero.msdk.ui.presentation.main.FinalPaymentState
import com.renbero.msdk.ui.presentation.main.screens.result.views.ResultContent
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.button.ResultButton
import com.renbero.msdk.ui.views.button.SDKButton
import com.renbero.msdk.ui.views.common.SDKFooter
import com.renbero.msdk.ui.views.common.SDKScaffold

/**
 * The payment was declined: the gateway's reason, the details, and a second try when the
 * gateway allows one.
 */
@Composable
internal fun ResultDeclineContent(
    actionType: SDKActionType,
    onClose: (Payment) -> Unit,
    onCancel: () -> Unit,
    onError: (ErrorResult, Boolean) -> Unit,
) {
    val mainViewModel = localMainViewModel.current
    // Throws `IllegalStateException` with this message when the view model holds no payment, so
    // this screen may only be shown after one exists.
    val payment = checkNotNull(mainViewModel.payment) { "Not found payment in State" }
    // The safe cast yields null when the final view is not a `Decline`.
    val decline = mainViewModel.lastState.finalView as? FinalPaymentState.Decline
    SDKScaffold(onClose = { onClose(payment) }) {
        Text(
            text = getStringOverride("title_result_error_payment"),
            style = SDKTheme.typography.s24Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().testTag("RESULT_DECLINE_TITLE_TEXT")
        )
        // The message line and its spacer are added only when a message is present.
        decline?.paymentMessage?.let {
            Spacer(Modifier.size(10.dp))
            Text(
                text = it,
                style = SDKTheme.typography.s14Normal.copy(color = SDKTheme.colors.red),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }
        Spacer(Modifier.size(25.dp))
        ResultContent(onError)
        Spacer(Modifier.size(25.dp))
        // `== true` treats both a null `decline` and `isTryAgain == false` as no retry.
        if (decline?.isTryAgain == true) {
            // Retry goes straight to `tryAgain` on the view model; the screen's callbacks are not
            // involved.
            SDKButton(label = getStringOverride("button_try_again"), isEnabled = true, onClick = { mainViewModel.tryAgain() })
            Spacer(Modifier.size(10.dp))
        }
        ResultButton(text = getStringOverride("button_close"), onClick = { onClose(payment) })
        Spacer(Modifier.size(6.dp))
        SDKFooter()
        Spacer(Modifier.size(25.dp))
    }
}

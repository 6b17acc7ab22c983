/*
 * Renders the success result screen: a title, the shared payment details and a close button. It
 * requires the payment to be present in the main view model. Closing, either from the scaffold or
 * from the button, hands that payment to `onClose`.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views.success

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
import com.renbero.msdk.ui.presentation.main.screens.result.views.ResultContent
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.button.ResultButton
import com.renbero.msdk.ui.views.common.SDKFooter
import com.renbero.msdk.ui.views.common.SDKScaffold

/**
 * The payment went through: its details and the button back to the app.
 */
@Composable
internal fun ResultSuccessContent(
    actionType: SDKActionType,
    onClose: (Payment) -> Unit,
    onCancel: () -> Unit,
    onError: (ErrorResult, Boolean) -> Unit,
) {
    // Throws `IllegalStateException` when no payment is present, so the screen must follow a
    // completed payment.
    val payment = checkNotNull(localMainViewModel.current.payment) { "Not found payment in State" }
    SDKScaffold(onClose = { onClose(payment) }) {
        Text(
            text = getStringOverride(
                if (actionType == SDKActionType.Verify) "title_result_succes_verify" else "title_result_succes_payment"
            ),
            style = SDKTheme.typography.s24Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().testTag("RESULT_SUCCESS_TITLE_TEXT")
        )
        Spacer(Modifier.size(25.dp))
        ResultContent(onError)
        Spacer(Modifier.size(25.dp))
        ResultButton(text = getStringOverride("button_close"), onClick = { onClose(payment) })
        Spacer(Modifier.size(6.dp))
        SDKFooter()
        Spacer(Modifier.size(25.dp))
    }
}

/*
 * Renders the result screen's summary card for a finished payment, reading the payment options,
 * the main view model and the payment methods view model from composition locals. If the main view
 * model holds no payment, it reports PAYMENT_NOT_FOUND through onError and draws nothing.
 * Otherwise one rounded, padded column stacks an optional recurring block, the payment info table
 * and an optional complete-fields table, in that order. A remembered flag, flipped by the
 * recurring table's callback, decides whether a divider separates the recurring block from the
 * payment info.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.ui.LocalMainViewModel
import com.renbero.msdk.ui.LocalPaymentMethodsViewModel
import com.renbero.msdk.ui.LocalPaymentOptions
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.table.RecurrentInfoTable
import com.renbero.msdk.ui.presentation.main.screens.result.views.table.CompleteFieldsTable
import com.renbero.msdk.ui.presentation.main.screens.result.views.table.PaymentInfoTable
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.RecurrentTypeUI
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.utils.extensions.core.isShowRecurringUI
import com.renbero.msdk.ui.utils.extensions.core.typeUI
import com.renbero.msdk.ui.views.common.SDKDivider

@Composable
internal fun ResultContent(onError: (ErrorResult, Boolean) -> Unit) {
    val options = LocalPaymentOptions.current
    val viewModel = LocalMainViewModel.current
    val paymentMethodsViewModel = LocalPaymentMethodsViewModel.current
    // Read from the payment methods view model's last state each time this composes, so the
    // payment info table shows whichever method was current then.
    val currentMethod = paymentMethodsViewModel.lastState.currentMethod

    val payment = viewModel.payment
    val completeFields = payment?.completeFields

    val recurrentInfo = options.recurrentInfo

    // remember keeps the flag across recompositions; it starts true, so the divider shows until
    // the recurring table's callback reports otherwise.
    val isShowEcom = remember { mutableStateOf(true) }

    // onError is called during composition, so it runs again on every recomposition while the
    // payment stays null; the second argument is always true here.
    if (payment == null) {
        onError(
            ErrorResult(
                code = ErrorCode.PAYMENT_NOT_FOUND,
                message = "Not found payment in State"
            ),
            true
        )
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = if (SDKTheme.colors.isDarkTheme)
                        SDKTheme.colors.container else SDKTheme.colors.inputField,
                    shape = SDKTheme.shapes.radius12
                )
                .padding(25.dp)
        ) {
            // The type check smart-casts options.recurrentInfo so typeUI and isShowRecurringUI can
            // be read; any other value, null included, skips the whole recurring block.
            if (recurrentInfo is RecurrentInfo) {
                if (recurrentInfo.typeUI == RecurrentTypeUI.REGULAR &&
                    recurrentInfo.isShowRecurringUI
                ) {

                    // A regular recurring setup was requested, but the payment came back without a
                    // recurringId, so a centered red failure message appears above the table.
                    if (payment.recurringId == null
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            style = SDKTheme.typography.s14Normal.copy(
                                color = SDKTheme.colors.red,
                                textAlign = TextAlign.Center
                            ),
                            text = getStringOverride("recurring_fail")
                        )

                        Spacer(modifier = Modifier.height(15.dp))
                    }

                    RecurrentInfoTable(
                        actionType = options.actionType,
                        paymentInfo = options.paymentInfo,
                        recurrentInfo = recurrentInfo,
                        titleStyle = SDKTheme.typography.s14Light.copy(
                            color = SDKTheme.colors.grey
                        ),
                        infoStyle = SDKTheme.typography.s14Normal,
                        dividerSpace = 15.dp,
                        onButtonShowClick = {
                            isShowEcom.value = !it
                        }
                    )

                    // The divider and its spacers exist only inside the recurring block, so
                    // payments without recurring info begin directly with the payment info table.
                    if (isShowEcom.value) {
                        Spacer(modifier = Modifier.height(15.dp))
                        SDKDivider(color = SDKTheme.colors.mediumGrey, true)
                        Spacer(modifier = Modifier.height(15.dp))
                    }
                }
            }

            PaymentInfoTable(
                actionType = options.actionType,
                method = currentMethod,
                paymentInfo = options.paymentInfo,
                payment = payment
            )

            // Covers both a null and an empty list; the spacer sits inside the check so no
            // trailing gap is left when there are no complete fields.
            if (!completeFields.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(15.dp))

                CompleteFieldsTable(completeFields)
            }
        }
    }
}

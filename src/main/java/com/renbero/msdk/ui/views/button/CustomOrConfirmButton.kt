/*
 * Chooses the action button for a payment method from the action type: a Pay button with the
 * amount for Sale and Auth, and a labelled confirm button for Verify and Tokenize. Whether it is
 * enabled combines the caller's buttonState with the validity of inline customer fields. The click
 * is passed through unchanged.
 */
package com.renbero.msdk.ui.views.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.localPaymentOptions
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.utils.extensions.core.hasVisibleCustomerFields
import com.renbero.msdk.ui.utils.extensions.core.visibleCustomerFields
import java.math.BigDecimal

/**
 * The pay (or confirm) button of a method. With up to three visible customer fields shown inline,
 * their validity is needed too; more fields are asked on their own screen after the tap.
 */
@Composable
internal fun CustomOrConfirmButton(
    actionType: SDKActionType,
    method: UIPaymentMethod,
    customerFields: List<CustomerField>,
    buttonState: Boolean,
    customerFieldState: Boolean,
    nPAnTestTag: String = "",
    onConfirmClick: () -> Unit,
) {
    val paymentInfo = localPaymentOptions.current.paymentInfo
    // One to three visible fields count as inline; zero visible fields does not, so then
    // customerFieldState is ignored.
    val inlineFields = customerFields.hasVisibleCustomerFields() && customerFields.visibleCustomerFields().size <= 3
    // With buttonState on, two invalid visible fields disable the button, while five invalid ones
    // leave it enabled.
    val isEnabled = buttonState && (!inlineFields || customerFieldState)
    when (actionType) {
        // paymentAmount is in minor units at scale 2, so 15585 becomes "155.85"; toPlainString
        // avoids exponent notation.
        SDKActionType.Sale, SDKActionType.Auth -> PayButton(
            modifier = Modifier.testTag("${nPAnTestTag}PAY_BUTTON"),
            isEnabled = isEnabled,
            payLabel = getStringOverride("button_pay"),
            amount = BigDecimal.valueOf(paymentInfo.paymentAmount, 2).toPlainString(),
            currency = paymentInfo.paymentCurrency,
            onClick = onConfirmClick
        )
        // Verify and Tokenize share the CONFIRM_BUTTON tag and differ only in label.
        SDKActionType.Verify -> SDKButton(
            modifier = Modifier.testTag("${nPAnTestTag}CONFIRM_BUTTON"),
            label = getStringOverride("button_authorize"),
            isEnabled = isEnabled,
            onClick = onConfirmClick
        )
        SDKActionType.Tokenize -> SDKButton(
            modifier = Modifier.testTag("${nPAnTestTag}CONFIRM_BUTTON"),
            label = getStringOverride("button_tokenize"),
            isEnabled = isEnabled,
            onClick = onConfirmClick
        )
    }
}

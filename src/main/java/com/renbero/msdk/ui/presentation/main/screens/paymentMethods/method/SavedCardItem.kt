/*
 * Renders the expanded body of a saved card. It shows the stored expiry next to a CVV field, up to
 * three visible customer fields, a pay button and a delete action guarded by a dialog. Each input
 * updates a local state flag for recomposition and mirrors the value onto the method object. The
 * pay button combines CVV validity with customer-field validity and hands the action type, method,
 * payment token, recipient info and fields to `paySavedCard`. Deletion goes through the
 * payment-methods view model only after the dialog is confirmed.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.localMainViewModel
import com.renbero.msdk.ui.localPaymentMethodsViewModel
import com.renbero.msdk.ui.localPaymentOptions
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method.expandable.ExpandablePaymentMethodItem
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.utils.extensions.core.hasVisibleCustomerFields
import com.renbero.msdk.ui.utils.extensions.core.visibleCustomerFields
import com.renbero.msdk.ui.utils.extensions.customColor
import com.renbero.msdk.ui.views.button.CustomOrConfirmButton
import com.renbero.msdk.ui.views.card.CvvField
import com.renbero.msdk.ui.views.common.alertDialog.SDKAlertDialog
import com.renbero.msdk.ui.views.customerFields.CustomerFields

/**
 * A saved card: its expiry and CVV, the pay button, and deleting the card after a confirmation.
 */
@Composable
internal fun SavedCardItem(
    method: UIPaymentMethod.UISavedCardPayPaymentMethod,
    isOnlyOneMethodOnScreen: Boolean = false,
) {
    val mainViewModel = localMainViewModel.current
    val paymentMethodsViewModel = localPaymentMethodsViewModel.current
    val options = localPaymentOptions.current
    val customerFields = remember { method.paymentMethod.customerFields }
    // Both validity flags start from what the method object already holds, so collapsing and
    // re-expanding the row keeps the button state.
    val isCvvValid = remember { mutableStateOf(method.isValidCvv) }
    val isCustomerFieldsValid = remember { mutableStateOf(method.isCustomerFieldsValid) }
    // Controls whether the delete confirmation dialog is shown; it is local UI state and is not
    // stored on the method.
    val deleteCardAlertDialogState = remember { mutableStateOf(false) }

    ExpandablePaymentMethodItem(
        method,
        isOnlyOneMethodOnScreen,
        painterResource(SDKTheme.images.defaultCardLogo),
        ColorFilter.tint(options.brandColor.customColor())
    ) {
        Spacer(Modifier.size(10.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = method.savedAccount.cardExpiry?.stringValue.orEmpty(),
                style = SDKTheme.typography.s16Normal,
                modifier = Modifier.weight(1f)
            )
            CvvField(
                cvvState = method.cvv,
                modifier = Modifier.weight(1f),
                cardType = method.savedAccount.type,
                nPAnTestTag = "SAVED_CARD_CVV_TEXT_FIELD",
                onCvvInputPublic = { value, isValid ->
                    isCvvValid.value = isValid
                    method.isValidCvv = isValid
                    method.cvv = value
                }
            )
        }
        // Customer fields are drawn only when between one and three are visible. For example, with
        // four visible fields none appear in this row, and `isCustomerFieldsValid` keeps its
        // initial value.
        if (customerFields.hasVisibleCustomerFields() && customerFields.visibleCustomerFields().size <= 3) {
            CustomerFields(
                customerFields = customerFields,
                additionalFields = options.additionalFields,
                customerFieldValues = method.customerFieldValues,
                onCustomerFieldInput = { fields, isValid ->
                    method.customerFieldValues = fields
                    isCustomerFieldsValid.value = isValid
                    method.isCustomerFieldsValid = isValid
                }
            )
        }
        Spacer(Modifier.size(15.dp))
        CustomOrConfirmButton(
            actionType = options.actionType,
            method = method,
            customerFields = customerFields,
            buttonState = isCvvValid.value,
            customerFieldState = isCustomerFieldsValid.value,
            nPAnTestTag = "SAVED_CARD_",
            onConfirmClick = {
                paymentMethodsViewModel.setCurrentMethod(method)
                mainViewModel.paySavedCard(
                    options.actionType,
                    method,
                    options.paymentInfo.token,
                    options.recipientInfo,
                    customerFields
                )
            }
        )
        // The tap only raises the dialog; nothing is deleted here.
        TextButton(onClick = { deleteCardAlertDialogState.value = true }) {
            Text(text = getStringOverride("button_delete"), style = SDKTheme.typography.s14Light)
        }
        if (deleteCardAlertDialogState.value) {
            SDKAlertDialog(
                message = getStringOverride("message_delete_card_single"),
                onDismissButtonClick = { deleteCardAlertDialogState.value = false },
                dismissButtonText = getStringOverride("button_cancel"),
                onConfirmButtonClick = {
                    deleteCardAlertDialogState.value = false
                    paymentMethodsViewModel.deleteSavedCard(method)
                },
                confirmButtonText = getStringOverride("button_delete"),
                brandColor = options.brandColor
            )
        }
    }
}

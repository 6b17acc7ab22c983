/*
 * Renders the expandable form for paying with a new card. It holds PAN, cardholder, expiry and CVV
 * inputs, optional inline customer fields, an optional save-card checkbox and a confirm button.
 * Every input callback writes its value and validity straight into the shared method object and
 * mirrors the validity into local Compose state, so the confirm button recomposes as fields become
 * valid. A card scan captured by the PAN field is held in one state and passed to the PAN,
 * cardholder and expiry fields. On confirm the method is handed first to the payment-methods view
 * model and then to the main view model to start payment.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp

import com.renbero.msdk.core.domain.entities.init.WalletSaveMode
import com.renbero.msdk.ui.R
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.localMainViewModel
import com.renbero.msdk.ui.localPaymentMethodsViewModel
import com.renbero.msdk.ui.localPaymentOptions
import com.renbero.msdk.ui.cardScanning.CardScanningActivityContract
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method.expandable.ExpandablePaymentMethodItem
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.customColor
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.utils.extensions.core.hasVisibleCustomerFields
import com.renbero.msdk.ui.utils.extensions.core.visibleCustomerFields
import com.renbero.msdk.ui.views.button.CustomOrConfirmButton
import com.renbero.msdk.ui.views.card.CardHolderField
import com.renbero.msdk.ui.views.card.CvvField
import com.renbero.msdk.ui.views.card.ExpiryField
import com.renbero.msdk.ui.views.card.panField.PanField
import com.renbero.msdk.ui.views.common.SDKTextWithLink
import com.renbero.msdk.ui.views.common.checkbox.SDKCheckboxDefaults
import com.renbero.msdk.ui.views.customerFields.CustomerFields

/**
 * The method object acts as the form's backing store: entered values live on it, and the
 * remembered states below are seeded from it only on first composition.
 */
@Composable
internal fun NewCardItem(
    method: UIPaymentMethod.UICardPayPaymentMethod,
    actionType: SDKActionType,
    isOnlyOneMethodOnScreen: Boolean = false,
) {
    val mainViewModel = localMainViewModel.current
    val paymentMethodsViewModel = localPaymentMethodsViewModel.current
    // Remembered once, so a later change to the payment method's customer fields is not picked up
    // while this item stays in composition.
    val customerFields = remember { method.paymentMethod.customerFields }
    // Not remembered, so it is read again on each recomposition.
    val walletSaveMode = method.paymentMethod.walletSaveMode
    val options = localPaymentOptions.current
    val additionalFields = options.additionalFields
    // Seeded from method.saveCard; the checkbox row flips this state and copies it back to the
    // method.
    val savedState = remember { mutableStateOf(method.saveCard) }
    // With neverEqualPolicy, assigning a scan result equal to the previous one still counts as a
    // change. Scanning the same card twice therefore pushes its values into the fields again.
    val scanningResult = remember { mutableStateOf<CardScanningActivityContract.Result?>(null, neverEqualPolicy()) }
    // The five validity flags start from the values stored on the method, so a form that is shown
    // again keeps its earlier button state.
    val isCustomerFieldsValid = remember { mutableStateOf(method.isCustomerFieldsValid) }
    val isCvvValid = remember { mutableStateOf(method.isValidCvv) }
    val isPanValid = remember { mutableStateOf(method.isValidPan) }
    val isCardHolderValid = remember { mutableStateOf(method.isValidCardHolder) }
    val isExpiryValid = remember { mutableStateOf(method.isValidExpiry) }
    // Null until PanField reports a detected card type; CvvField reads it on every recomposition.
    val cardType = remember { mutableStateOf<String?>(null) }
    // Resolved here because stringResource is composable and cannot be called inside the semantics
    // block further down.
    val checkedStateContentDescription = stringResource(R.string.checked_state_content_description)
    val notCheckedStateContentDescription = stringResource(R.string.not_checked_state_content_description)

    // The default card logo is tinted with the merchant brand color; the trailing lambda is the
    // expanded content.
    ExpandablePaymentMethodItem(
        method,
        isOnlyOneMethodOnScreen,
        painterResource(SDKTheme.images.defaultCardLogo),
        ColorFilter.tint(customColor(options.brandColor))
    ) {
        Spacer(modifier = Modifier.size(10.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            // onScanningResult stores the whole scan result, which then feeds this field's PAN and
            // the cardholder and expiry fields below.
            PanField(
                initialValue = method.pan,
                scanningPan = scanningResult.value?.pan,
                paymentMethod = method.paymentMethod,
                onScanningResult = { result -> scanningResult.value = result },
                onPaymentMethodCardTypeChange = { type -> cardType.value = type },
                testTag = "NEW_CARD_PAN_TEXT_FIELD",
                onValueChanged = { value, isValid ->
                    isPanValid.value = isValid
                    method.isValidPan = isValid
                    method.pan = value
                }
            )
            Spacer(modifier = Modifier.size(10.dp))
            // scanningCardHolder is null until a scan arrives, and the field then relies on its
            // own input.
            CardHolderField(
                modifier = Modifier.fillMaxWidth(),
                method.cardHolder,
                scanningCardHolder = scanningResult.value?.cardHolderName,
                testTag = "NEW_CARD_CARDHOLDER_TEXT_FIELD",
                onValueChanged = { value, isValid ->
                    isCardHolderValid.value = isValid
                    method.isValidCardHolder = isValid
                    method.cardHolder = value
                }
            )
            Spacer(modifier = Modifier.size(10.dp))
            Row {
                // Takes the scanned expiry from the same shared scan result. Validity goes both to
                // local state for the button and onto the method.
                ExpiryField(
                    modifier = Modifier.weight(1f),
                    method.expiry,
                    onExpiryInputFromCamera = scanningResult.value?.expiry,
                    nPAnTestTag = "NEW_CARD_EXPIRY_TEXT_FIELD",
                    onExpiryInputPublic = { value, isValid ->
                        isExpiryValid.value = isValid
                        method.isValidExpiry = isValid
                        method.expiry = value
                    }
                )
                Spacer(modifier = Modifier.size(10.dp))
                // Gets the card type detected by PanField, so a PAN change that alters the type
                // reaches this field on the next recomposition.
                CvvField(
                    cvvState = method.cvv,
                    modifier = Modifier.weight(1f),
                    cardType = cardType.value,
                    nPAnTestTag = "NEW_CARD_CVV_TEXT_FIELD",
                    onCvvInputPublic = { value, isValid ->
                        isCvvValid.value = isValid
                        method.isValidCvv = isValid
                        method.cvv = value
                    })
            }
            // Up to three visible customer fields are shown inline with the card form
            if (customerFields.hasVisibleCustomerFields() && customerFields.visibleCustomerFields().size <= 3) {
                // Nothing is rendered here when more than three fields are visible. In that case
                // isCustomerFieldsValid keeps its seeded value and is still passed to the button.
                CustomerFields(
                    customerFields = customerFields,
                    additionalFields = additionalFields,
                    customerFieldValues = method.customerFieldValues,
                    onCustomerFieldInput = { fields, isValid ->
                        method.customerFieldValues = fields
                        isCustomerFieldsValid.value = isValid
                        method.isCustomerFieldsValid = isValid
                    })
            }
            // For Verify the save option is never offered, so method.saveCard keeps whatever value
            // it already had.
            if (actionType != SDKActionType.Verify) {
                // The checkbox appears only when the wallet mode asks the customer before saving.
                if (walletSaveMode == WalletSaveMode.ASK_CUSTOMER_BEFORE_SAVE) {
                    Spacer(modifier = Modifier.size(22.dp))
                    // The whole row is the tap target, with checkbox role and no ripple. Tapping
                    // anywhere on it toggles both the local state and method.saveCard.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            role = Role.Checkbox,
                            onClick = {
                                savedState.value = !savedState.value
                                method.saveCard = savedState.value
                            },
                        )
                        .semantics(mergeDescendants = true) {
                            // Reads savedState, so accessibility services announce the new state
                            // after each toggle.
                            this.stateDescription =
                                if (savedState.value) checkedStateContentDescription else notCheckedStateContentDescription
                        }, verticalAlignment = Alignment.Top) {
                        // onCheckedChange is null, so the checkbox is display-only and taps are
                        // handled by the surrounding row.
                        Checkbox(
                            modifier = Modifier.size(25.dp),
                            checked = savedState.value,
                            onCheckedChange = null,
                            colors = SDKCheckboxDefaults.colors()
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Column {
                            Text(
                                text = getStringOverride("title_saved_cards"),
                                style = SDKTheme.typography.s16Normal
                            )

                            SDKTextWithLink(
                                overrideKey = "cof_agreements",
                                style = SDKTheme.typography.s12Light
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.size(15.dp))
            // The card-field validity is the AND of all four flags, for example valid PAN, holder
            // and expiry with an invalid CVV gives false. Customer-field validity is passed
            // separately. On click, updateMethod runs before payNewCard.
            CustomOrConfirmButton(
                actionType = options.actionType,
                method = method,
                customerFields = customerFields,
                buttonState = isCvvValid.value && isPanValid.value && isCardHolderValid.value && isExpiryValid.value,
                customerFieldState = isCustomerFieldsValid.value,
                nPAnTestTag = "NEW_CARD_",
                onConfirmClick = {
                    paymentMethodsViewModel.updateMethod(method)
                    mainViewModel.payNewCard(
                        method = method,
                        actionType = options.actionType,
                        customerFields = customerFields
                    )
                }
            )
        }
    }
}

/*
 * Renders the card form used for tokenization: PAN, cardholder and expiry with no CVV, plus up to
 * three customer fields marked for tokenization. A card scan result is held in one state value,
 * and each field picks its part of the scan as an external input. Every field callback updates a
 * local validity flag for recomposition and stores the value and its validity on the method
 * object. Confirming pushes the filled method to `updateMethod`, then calls `payNewCard` with a
 * fixed `Tokenize` action and the filtered fields.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.cardScanning.CardScanningActivityContract
import com.renbero.msdk.ui.localMainViewModel
import com.renbero.msdk.ui.localPaymentMethodsViewModel
import com.renbero.msdk.ui.localPaymentOptions
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method.expandable.ExpandablePaymentMethodItem
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.hasVisibleCustomerFields
import com.renbero.msdk.ui.utils.extensions.core.visibleCustomerFields
import com.renbero.msdk.ui.utils.extensions.customColor
import com.renbero.msdk.ui.views.button.CustomOrConfirmButton
import com.renbero.msdk.ui.views.card.CardHolderField
import com.renbero.msdk.ui.views.card.ExpiryField
import com.renbero.msdk.ui.views.card.panField.PanField
import com.renbero.msdk.ui.views.customerFields.CustomerFields

/**
 * The card form of a tokenization: number, holder and expiry, no CVV.
 */
@Composable
internal fun TokenizeCardPayItem(
    method: UIPaymentMethod.UICardPayPaymentMethod,
    isOnlyOneMethodOnScreen: Boolean = false,
) {
    val mainViewModel = localMainViewModel.current
    val paymentMethodsViewModel = localPaymentMethodsViewModel.current
    val options = localPaymentOptions.current
    // Only fields marked for tokenization are asked here.
    val customerFields = remember { method.paymentMethod.customerFields.filter { it.isTokenize } }
    // `neverEqualPolicy` makes every assignment notify readers, even when it equals the previous
    // value. A second scan that yields the same result therefore still reaches the PAN, cardholder
    // and expiry fields. The value starts as null, which gives each field a null scan input.
    val scanningResult = remember { mutableStateOf<CardScanningActivityContract.Result?>(null, neverEqualPolicy()) }
    // Each flag is seeded from the method so a re-expanded row keeps its button state.
    val isPanValid = remember { mutableStateOf(method.isValidPan) }
    val isCardHolderValid = remember { mutableStateOf(method.isValidCardHolder) }
    val isExpiryValid = remember { mutableStateOf(method.isValidExpiry) }
    val isCustomerFieldsValid = remember { mutableStateOf(method.isCustomerFieldsValid) }

    ExpandablePaymentMethodItem(
        method,
        isOnlyOneMethodOnScreen,
        painterResource(SDKTheme.images.defaultCardLogo),
        ColorFilter.tint(options.brandColor.customColor())
    ) {
        Spacer(modifier = Modifier.size(10.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            // Receives both the stored PAN and the scanned one; `scanningResult` is set from this
            // field's own scan callback.
            PanField(
                initialValue = method.pan,
                scanningPan = scanningResult.value?.pan,
                paymentMethod = method.paymentMethod,
                onScanningResult = { result -> scanningResult.value = result },
                testTag = "TOKENIZE_CARD_PAN_TEXT_FIELD",
                onValueChanged = { value, isValid ->
                    isPanValid.value = isValid
                    method.isValidPan = isValid
                    method.pan = value
                }
            )
            Spacer(modifier = Modifier.size(10.dp))
            CardHolderField(
                modifier = Modifier.fillMaxWidth(),
                initialValue = method.cardHolder,
                scanningCardHolder = scanningResult.value?.cardHolderName,
                testTag = "TOKENIZE_CARD_CARDHOLDER_TEXT_FIELD",
                onValueChanged = { value, isValid ->
                    isCardHolderValid.value = isValid
                    method.isValidCardHolder = isValid
                    method.cardHolder = value
                }
            )
            Spacer(modifier = Modifier.size(10.dp))
            ExpiryField(
                modifier = Modifier.fillMaxWidth(),
                initialValue = method.expiry,
                onExpiryInputFromCamera = scanningResult.value?.expiry,
                nPAnTestTag = "TOKENIZE_CARD_EXPIRY_TEXT_FIELD",
                onExpiryInputPublic = { value, isValid ->
                    isExpiryValid.value = isValid
                    method.isValidExpiry = isValid
                    method.expiry = value
                }
            )
            // Only fields already filtered by `isTokenize` are counted. One to three visible
            // fields are drawn, and four or more are not drawn in this form.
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
            Spacer(modifier = Modifier.size(15.dp))
            CustomOrConfirmButton(
                actionType = SDKActionType.Tokenize,
                method = method,
                customerFields = customerFields,
                buttonState = isPanValid.value && isCardHolderValid.value && isExpiryValid.value,
                customerFieldState = isCustomerFieldsValid.value,
                nPAnTestTag = "TOKENIZE_CARD_",
                onConfirmClick = {
                    paymentMethodsViewModel.updateMethod(method)
                    mainViewModel.payNewCard(method, SDKActionType.Tokenize, customerFields)
                }
            )
        }
    }
}

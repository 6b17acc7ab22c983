/*
 * Renders the expanded body of an APS method: customer fields when any are visible, then a confirm
 * button that marks this method current and starts the APS payment through the main view model.
 * Validity is kept in two places. The local `isValid` state drives recomposition of the button.
 * The same flag and the entered values are also written onto the method object, so they outlive
 * this composable. With no visible customer fields the button starts enabled, and otherwise it
 * waits for the fields to report valid.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.localMainViewModel
import com.renbero.msdk.ui.localPaymentMethodsViewModel
import com.renbero.msdk.ui.localPaymentOptions
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method.expandable.ExpandablePaymentMethodItem
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.hasVisibleCustomerFields
import com.renbero.msdk.ui.views.button.CustomOrConfirmButton
import com.renbero.msdk.ui.views.customerFields.CustomerFields

/**
 * A method paid on the provider's own page, which opens after the tap.
 */
@Composable
internal fun ApsPayItem(
    method: UIPaymentMethod.UIApsPaymentMethod,
    isOnlyOneMethodOnScreen: Boolean = false,
) {
    val mainViewModel = localMainViewModel.current
    val paymentMethodsViewModel = localPaymentMethodsViewModel.current
    val options = localPaymentOptions.current
    // Kept across recompositions; `remember` has no key here, so the list is read once for this
    // item.
    val customerFields = remember { method.paymentMethod.customerFields }
    // Seeds the button state from the field set. An empty or fully hidden set gives `!false`,
    // which is `true`, so the button is enabled at once. Any visible field starts it disabled.
    val isValid = remember { mutableStateOf(!customerFields.hasVisibleCustomerFields()) }

    ExpandablePaymentMethodItem(method, isOnlyOneMethodOnScreen, painterResource(SDKTheme.images.defaultCardLogo)) {
        if (customerFields.hasVisibleCustomerFields()) {
            CustomerFields(
                customerFields = customerFields,
                additionalFields = options.additionalFields,
                customerFieldValues = method.customerFieldValues,
                onCustomerFieldInput = { fields, fieldsValid ->
                    method.customerFieldValues = fields
                    method.isCustomerFieldsValid = fieldsValid
                    isValid.value = fieldsValid
                }
            )
        }
        Spacer(Modifier.size(15.dp))
        CustomOrConfirmButton(
            actionType = options.actionType,
            method = method,
            customerFields = customerFields,
            buttonState = isValid.value,
            customerFieldState = isValid.value,
            nPAnTestTag = "APS_",
            onConfirmClick = {
                paymentMethodsViewModel.setCurrentMethod(method)
                mainViewModel.payAps(method)
            }
        )
    }
}

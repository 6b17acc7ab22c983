/*
 * Chooses one of three SDKButton setups for the save action, based on the customer fields. With a
 * few visible fields, the button needs both validity flags. When every field is hidden, the click
 * first writes the merged hidden values into the method and then calls back. In every other case,
 * the button shows a confirmation label.
 */
package com.renbero.msdk.ui.views.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.ui.LocalPaymentOptions
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import com.renbero.msdk.ui.utils.extensions.core.hasVisibleCustomerFields
import com.renbero.msdk.ui.utils.extensions.core.isAllCustomerFieldsHidden
import com.renbero.msdk.ui.utils.extensions.core.mergeHiddenFieldsToList
import com.renbero.msdk.ui.utils.extensions.core.visibleCustomerFields
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride

@Composable
internal fun SaveButton(
    modifier: Modifier = Modifier,
    method: UIPaymentMethod,
    customerFields: List<CustomerField>,
    isValid: Boolean = false,
    isValidCustomerFields: Boolean = false,
    onClickButton: () -> Unit,
) {
    // This is read here during composition rather than inside the click lambda, because a
    // CompositionLocal can only be read from composable code.
    val additionalFields = LocalPaymentOptions.current.additionalFields
    // Four visible fields fail the size check and fall through to a later branch, while one to
    // three visible fields make the button require both the form and the customer fields to be
    // valid.
    if (customerFields.hasVisibleCustomerFields() && customerFields.visibleCustomerFields().size <= 3) {
        return SDKButton(
            modifier = modifier,
            label = getStringOverride("button_tokenize"),
            isEnabled = isValid && isValidCustomerFields,
            onClick = { onClickButton() })
    } else if (customerFields.isAllCustomerFieldsHidden()) {
        return SDKButton(
            modifier = modifier, label = getStringOverride("button_tokenize"), isEnabled = isValid, onClick = {
                method.customerFieldValues =
                    customerFields.mergeHiddenFieldsToList(additionalFields, method.customerFieldValues).map {
                        CustomerFieldValue(name = it.name, value = it.value)
                    }
                onClickButton()
            })
    } else {
        // This branch covers everything else, such as more than three visible fields, and here
        // customer-field validity does not gate the button.
        return SDKButton(
            modifier = modifier,
            label = getStringOverride("button_confirmation"),
            isEnabled = isValid,
            onClick = { onClickButton() })
    }
}

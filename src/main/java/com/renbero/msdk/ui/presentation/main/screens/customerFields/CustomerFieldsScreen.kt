/*
 * Asks for the customer fields the gateway needs, pre-filled with values already stored on the
 * current payment method. The values go to the core through MainViewModel.sendCustomerFields once
 * the form reports them valid. System back and the toolbar back both return to the payment methods
 * through NavigateToPaymentMethods, and close cancels.
 */
package com.renbero.msdk.ui.presentation.main.screens.customerFields

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.localMainViewModel
import com.renbero.msdk.ui.localPaymentMethodsViewModel
import com.renbero.msdk.ui.localPaymentOptions
import com.renbero.msdk.ui.navigation.Navigator
import com.renbero.msdk.ui.presentation.main.NavigateToPaymentMethods
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.button.SDKButton
import com.renbero.msdk.ui.views.common.ExpandablePaymentOverview
import com.renbero.msdk.ui.views.common.SDKFooter
import com.renbero.msdk.ui.views.common.SDKScaffold
import com.renbero.msdk.ui.views.customerFields.CustomerFields

/**
 * The customer fields the gateway still needs before the payment can start.
 */
@Composable
internal fun CustomerFieldsScreen(
    actionType: SDKActionType,
    onCancel: () -> Unit,
    navigator: Navigator,
) {
    val mainViewModel = localMainViewModel.current
    val options = localPaymentOptions.current
    val currentMethod = localPaymentMethodsViewModel.current.currentMethod
    // Read once on first composition; a later state does not change the fields shown.
    val customerFields = remember { mainViewModel.lastState.customerFields }
    // Starts from the values already entered on the chosen method, or from an empty list when no
    // method is set.
    val values = remember { mutableStateOf<List<CustomerFieldValue>>(currentMethod?.customerFieldValues.orEmpty()) }
    // The button stays disabled until CustomerFields reports the fields as valid through its
    // callback.
    val isValid = remember { mutableStateOf(false) }
    // Rebuilt only when navigator changes, so system back and the toolbar back share one action.
    val onBack = remember(navigator) { NavigateToPaymentMethods(navigator) }
    BackHandler(enabled = true, onBack = onBack)
    SDKScaffold(
        title = getStringOverride("title_customer_fields"),
        onBackClick = onBack,
        onClose = onCancel,
    ) {
        if (actionType != SDKActionType.Tokenize) ExpandablePaymentOverview(actionType, true)
        // Each input replaces the whole list of values and the validity flag together.
        CustomerFields(
            customerFields = customerFields,
            additionalFields = options.additionalFields,
            customerFieldValues = values.value,
            onCustomerFieldInput = { fields, fieldsValid ->
                values.value = fields
                isValid.value = fieldsValid
            }
        )
        Spacer(Modifier.size(15.dp))
        // The click sends ShowLoading before the fields go to the core.
        SDKButton(
            label = getStringOverride("button_confirmation"),
            isEnabled = isValid.value,
            onClick = { mainViewModel.sendCustomerFields(values.value) }
        )
        Spacer(Modifier.size(6.dp))
        SDKFooter()
        Spacer(Modifier.size(25.dp))
    }
}

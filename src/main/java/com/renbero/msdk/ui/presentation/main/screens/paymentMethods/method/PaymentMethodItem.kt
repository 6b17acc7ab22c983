/*
 * Composable that picks the UI for one payment method by its concrete type: saved cards, Google
 * Pay and APS each get their own item, and the plain card method shows either a new-card form or a
 * tokenize form depending on the action type.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

@Composable
fun PaymentMethodItem(
    method: UIPaymentMethod,
    actionType: SDKActionType,
    isOnlyOneMethodOnScreen: Boolean = false
) {
    // Types not listed fall to the empty else branch and render nothing.
    when (method) {
        is UIPaymentMethod.UISavedCardPayPaymentMethod -> {
            SavedCardItem(method, isOnlyOneMethodOnScreen)
        }

        is UIPaymentMethod.UICardPayPaymentMethod -> {
            // Only the Tokenize action switches to the tokenize form; every other action shows the
            // new-card form and receives the action type.
            if (actionType != SDKActionType.Tokenize) {
                NewCardItem(method, actionType, isOnlyOneMethodOnScreen)
            } else {
                TokenizeCardPayItem(method, isOnlyOneMethodOnScreen)
            }
        }
        is UIPaymentMethod.UIGooglePayPaymentMethod -> {
            GooglePayItem(method, isOnlyOneMethodOnScreen)
            // Only the Google Pay branch adds this 6 dp gap after its item.
            Spacer(Modifier.size(6.dp))
        }
        is UIPaymentMethod.UIApsPaymentMethod ->  {
            ApsPayItem(method, isOnlyOneMethodOnScreen)
        }
        else -> {}
    }
}

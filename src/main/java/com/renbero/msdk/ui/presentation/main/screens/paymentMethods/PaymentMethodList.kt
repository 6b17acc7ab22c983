/*
 * Lays out payment method items in a full-width column with 10 dp gaps between them.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method.PaymentMethodItem
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

/**
 * The methods one under another; a single method is shown open.
 */
@Composable
internal fun PaymentMethodList(
    actionType: SDKActionType,
    paymentMethods: List<UIPaymentMethod>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        paymentMethods.forEachIndexed { index, method ->
            if (index > 0) Spacer(Modifier.size(10.dp))
            // The last argument is true only when the list holds exactly one method; with three
            // methods, every item gets false.
            PaymentMethodItem(method, actionType, paymentMethods.size == 1)
        }
    }
}

/*
 * Payment summary card that reads amount, currency, id and description from the composition-local
 * payment options. A tap toggles it between the amount alone and the amount with an id and
 * description table.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.localPaymentOptions
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import java.math.BigDecimal

/**
 * The amount to pay, and on a tap the payment's id and description.
 */
@Composable
fun ExpandablePaymentOverview(actionType: SDKActionType, isExpandable: Boolean = true) {
    val paymentInfo = localPaymentOptions.current.paymentInfo
    // remember keeps the expansion across recompositions but not across recreation of the
    // activity.
    val expanded = remember { mutableStateOf(false) }
    // Amounts are in minor units: 15585 shows as 155.85.
    val amount = BigDecimal.valueOf(paymentInfo.paymentAmount, 2).toPlainString()
    // With isExpandable off, clicks are disabled and the card stays collapsed, since it starts
    // that way.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SDKTheme.colors.container, SDKTheme.shapes.radius12)
            .clickable(enabled = isExpandable) { expanded.value = !expanded.value }
            .padding(20.dp)
    ) {
        // For Verify the amount line is left out, so the card shows nothing until it is expanded.
        if (actionType != SDKActionType.Verify) {
            Text(
                text = "$amount ${paymentInfo.paymentCurrency}",
                style = SDKTheme.typography.s24Bold,
                modifier = Modifier.testTag("PAYMENT_AMOUNT_TEXT")
            )
        }
        if (expanded.value) {
            Spacer(Modifier.height(10.dp))
            // SDKTable drops rows whose id or description is null or empty; if both are, nothing
            // appears under the spacer.
            SDKTable(
                mapOf(
                    getStringOverride("title_payment_id") to paymentInfo.paymentId,
                    getStringOverride("title_payment_information_description") to paymentInfo.paymentDescription,
                ),
                keyStyle = SDKTheme.typography.s14Light.copy(color = SDKTheme.colors.grey),
                valueStyle = SDKTheme.typography.s14Normal,
                horizontalPadding = 15.dp
            )
        }
    }
}

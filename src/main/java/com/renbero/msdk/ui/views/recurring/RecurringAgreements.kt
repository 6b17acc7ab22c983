/*
 * Emits nothing when the current payment options carry no recurrent info, or when that info's
 * isShowRecurringUI is false. Otherwise it emits a 15 dp gap and then the linked text for the
 * "recurring_agreements" override key in light 12 style.
 */
package com.renbero.msdk.ui.views.recurring

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.ui.localPaymentOptions
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.isShowRecurringUI
import com.renbero.msdk.ui.views.common.SDKTextWithLink

/**
 * The recurring-payment agreement text, shown only when the payment registers one.
 */
@Composable
fun RecurringAgreements() {
    // Both early returns leave this composable without any UI, spacer included.
    val recurrentInfo: RecurrentInfo = localPaymentOptions.current.recurrentInfo ?: return
    if (!recurrentInfo.isShowRecurringUI) return
    Spacer(Modifier.height(15.dp))
    SDKTextWithLink(overrideKey = "recurring_agreements", style = SDKTheme.typography.s12Light)
}

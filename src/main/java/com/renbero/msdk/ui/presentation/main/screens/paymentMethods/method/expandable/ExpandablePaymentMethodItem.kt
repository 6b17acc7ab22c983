/*
 * Wraps each payment method in a rounded container with a header row of icon and title, and shows
 * the caller's content below it only while expanded. Expansion is derived rather than stored. A
 * method is expanded when it is the only one on screen or when it is the same instance as the view
 * model's `currentMethod`. Tapping the header toggles that current method, which recomposes every
 * item reading the same state, so at most one row opens at a time, apart from the single-method
 * case.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method.expandable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.localPaymentMethodsViewModel
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import com.renbero.msdk.ui.theme.SDKTheme

/**
 * A method's header (icon and title); its content opens when the method is the current one or
 * the only one on the screen. A tap on the header makes it current.
 */
@Composable
internal fun ExpandablePaymentMethodItem(
    method: UIPaymentMethod,
    isOnlyOneMethodOnScreen: Boolean = false,
    icon: Painter,
    iconColorFilter: ColorFilter? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val paymentMethodsViewModel = localPaymentMethodsViewModel.current
    val state by paymentMethodsViewModel.state.collectAsState()
    // The `===` check compares identity, not data. A distinct object with the same title and index
    // does not count as current.
    val isExpanded = isOnlyOneMethodOnScreen || state.currentMethod === method
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SDKTheme.colors.container, SDKTheme.shapes.radius12)
            .padding(15.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !isOnlyOneMethodOnScreen) {
                    // Tapping an expanded row clears the current method to `null` and collapses
                    // it; tapping a collapsed one makes it current, which closes whichever was
                    // open.
                    paymentMethodsViewModel.setCurrentMethod(if (isExpanded) null else method)
                }
                .testTag("${method.title.uppercase()}_PAYMENT_METHOD"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = icon, contentDescription = null, modifier = Modifier.size(25.dp), colorFilter = iconColorFilter)
            Spacer(Modifier.width(10.dp))
            Text(text = method.title, style = SDKTheme.typography.s16Normal)
        }
        // Content is composed only while expanded. Collapsing drops its remembered state, which is
        // why the item composables copy their inputs onto the method object.
        if (isExpanded) {
            content()
        }
    }
}

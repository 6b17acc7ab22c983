/*
 * Draws the label of an error state's button as Text inside a RowScope, looking up the string
 * resource id held by the state.
 */
package io.intercom.android.sdk.tickets.list.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.intercom.android.sdk.m5.components.ErrorState

// Text content of the error state's call-to-action button
internal class TicketsScreenTicketsScreenContentClosure2x2x1x1x1(private val errorState: ErrorState) {
    /**
     * Precondition: errorState must be ErrorState.WithCTA, since any other subtype makes the cast
     * throw.
     */
    @Composable
    operator fun invoke(thisTextButton: RowScope) {
        Text(
            text = stringResource((errorState as ErrorState.WithCTA).ctaResId),
        )
    }
}

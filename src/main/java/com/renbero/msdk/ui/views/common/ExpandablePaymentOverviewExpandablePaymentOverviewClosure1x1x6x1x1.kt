/*
 * A reusable semantics block, kept as one object, that marks its node invisible to accessibility
 * services.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

/**
 * Needed for the experimental invisibleToUser call below.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object ExpandablePaymentOverviewExpandablePaymentOverviewClosure1x1x6x1x1 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) =
        semantics.invisibleToUser()
}

/*
 * A singleton semantics lambda that calls invisibleToUser, hiding whatever node it is applied to
 * from accessibility services.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

internal object SDKFooterSDKFooterClosure2x3x1 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.invisibleToUser()
    }
}

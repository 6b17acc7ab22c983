/*
 * A singleton semantics block that calls invisibleToUser, so the node it modifies is hidden from
 * accessibility services such as screen readers.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

internal object SDKScaffoldSDKScaffoldClosure1x2 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.invisibleToUser()
    }
}

/*
 * A singleton no-op callback: invoking it does nothing and returns Unit.
 */
package com.renbero.msdk.ui.views.common

internal object SDKScaffoldSDKScaffoldPreviewClosure : () -> Unit {
    override fun invoke() {}
}

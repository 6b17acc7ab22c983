package com.renbero.msdk.ui.presentation.main.screens.threeDSecure

import android.webkit.WebView

// WebView callback that intentionally does nothing
internal object ThreeDSecureScreenThreeDSecurePageViewClosure2x2 : (WebView) -> Unit {
    /**
     * Deliberately empty; the WebView is left exactly as passed in.
     */
    override fun invoke(it: WebView) {
    }
}

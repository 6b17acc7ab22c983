/*
 * Shows the 3-D Secure page in a WebView inside a scaffold and watches navigation for the return
 * URL. On the first page start whose URL begins with that return URL, the full URL is passed to
 * `threeDSecureHandled` on the main view model. Back and close both go to `onCancel`. Nothing is
 * drawn when the last state has no page.
 */
package com.renbero.msdk.ui.presentation.main.screens.threeDSecure

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage
import com.renbero.msdk.ui.localMainViewModel
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.common.SDKScaffoldWebView

/**
 * The bank's 3-D Secure page. When it goes to the return URL the payment goes on polling.
 */
@Composable
internal fun ThreeDSecureScreen(onCancel: () -> Unit) {
    val mainViewModel = localMainViewModel.current
    // Without a page the composable returns early and draws nothing, and no back handler is
    // registered.
    val page = mainViewModel.lastState.threeDSecurePageState?.threeDSecurePage ?: return
    // Back is always intercepted here and routed to `onCancel` instead of the default navigation.
    BackHandler(enabled = true, onBack = onCancel)
    SDKScaffoldWebView(
        title = getStringOverride("title_three_d_secure"),
        notScrollableContent = {
            ThreeDSecurePageView(page) { url -> mainViewModel.threeDSecureHandled(url) }
        },
        onClose = onCancel
    )
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun ThreeDSecurePageView(page: ThreeDSecurePage, onReturn: (String) -> Unit) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                // Script and DOM storage are enabled on the WebView before anything is loaded.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    // Lives as long as this client. It makes `onReturn` fire once even if the
                    // return URL starts loading again, for example after a redirect.
                    private var returned = false

                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                        val returnUrl = page.returnUrl
                        // This is a prefix match, so a return URL with query parameters appended
                        // still counts. A null or empty return URL never matches.
                        if (!returned && !returnUrl.isNullOrEmpty() && url.startsWith(returnUrl)) {
                            returned = true
                            onReturn(url)
                        }
                    }
                }
                val content = page.content
                // Inline HTML is loaded with `loadUrl` as its base URL so relative links resolve
                // against it; otherwise the page is fetched from that URL.
                if (content != null) {
                    loadDataWithBaseURL(page.loadUrl, content, "text/html", "UTF-8", null)
                } else {
                    loadUrl(page.loadUrl.orEmpty())
                }
            }
        },
        update = ThreeDSecureScreenThreeDSecurePageViewClosure2x2
    )
}

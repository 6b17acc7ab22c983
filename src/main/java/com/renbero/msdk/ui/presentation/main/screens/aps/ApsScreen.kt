/*
 * Shows the alternative method's payment URL in a WebView with JavaScript turned on, inside the
 * SDK scaffold. The method is read from MainViewModel's state at composition time rather than
 * collected from the flow. Back and close both cancel.
 */
package com.renbero.msdk.ui.presentation.main.screens.aps

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.renbero.msdk.ui.localMainViewModel
import com.renbero.msdk.ui.views.common.SDKScaffoldWebView

/**
 * The payment page of an alternative method; the payment's status is polled meanwhile.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun ApsScreen(onCancel: () -> Unit) {
    val mainViewModel = localMainViewModel.current
    // Nothing is drawn when the state has no APS page.
    val method = mainViewModel.lastState.apsPageState?.apsMethod ?: return
    BackHandler(enabled = true, onBack = onCancel)
    SDKScaffoldWebView(
        title = method.name ?: method.translations["title"],
        notScrollableContent = {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        // A plain WebViewClient makes the WebView load the links it opens itself
                        // instead of handing them to another app.
                        webViewClient = WebViewClient()
                        loadUrl(method.paymentUrl.orEmpty())
                    }
                }
            )
        },
        onClose = onCancel
    )
}

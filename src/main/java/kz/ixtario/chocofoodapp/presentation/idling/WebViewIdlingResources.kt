/*
 * Reports a WebView as idle to Espresso once its load progress reaches 100. initializeWebView must
 * be called first: it installs this object as the view's chrome client, and until then isIdleNow
 * returns false. Progress and title events then notify the registered callback.
 */
package kz.ixtario.chocofoodapp.presentation.idling

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.test.espresso.IdlingResource

class WebViewIdlingResources(private val resourceName: String = "webview_idling_resources"): WebChromeClient(), IdlingResource {
    private var resourcesCallback: IdlingResource.ResourceCallback? = null
    private var webView: WebView? = null

    fun initializeWebView(webView: WebView) {
        this.webView = webView
        webView?.webChromeClient = this
    }

    override fun getName() = resourceName

    companion object{
        private const val FINISHED = 100
    }

    override fun isIdleNow(): Boolean {
        // Polling also notifies the callback, so Espresso can hear of idleness on a poll as well
        // as from a progress event.
        if (webView?.progress == FINISHED){
            resourcesCallback?.onTransitionToIdle()
            return true
        }else{
            return false
        }

    }

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        this.resourcesCallback = callback
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (newProgress == FINISHED){
            resourcesCallback?.let {
                it.onTransitionToIdle()
            }
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        if (webView?.progress == FINISHED){
            resourcesCallback?.onTransitionToIdle()
        }
    }


}

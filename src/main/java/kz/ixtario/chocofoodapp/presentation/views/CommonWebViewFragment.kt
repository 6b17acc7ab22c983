/*
 * Shows a web page in a fragment. newInstance and getBundle pack the url, title and header map
 * into the arguments, and the three argument-provider delegates read them back lazily.
 * onViewCreated then sets up the WebView, clears its cache and loads the url with the headers, and
 * the close button triggers back navigation.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToMargin
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentCommonWebviewBinding

class CommonWebViewFragment : Fragment(R.layout.fragment_common_webview) {

  companion object {
    const val URL = "url"
    const val TITLE = "title"
    const val HEADERS = "headers"

    fun newInstance(url: String, title: String = "", headers: Map<String, String> = emptyMap()) =
      CommonWebViewFragment().apply { arguments = getBundle(url, title, headers) }

    /**
     * The keys must match the ones given to the providers below, since each provider reads the
     * argument under its key.
     */
    fun getBundle(url: String, title: String = "", headers: Map<String, String> = emptyMap()): Bundle {
      return bundleOf(
        URL to url,
        TITLE to title,
        HEADERS to headers
      )
    }
  }

  private val url: String by UrlArgumentProvider(URL)

  private val title: String by TitleArgumentProvider(TITLE)

  private val headers: Map<String, String> by HeadersArgumentProvider(HEADERS)

  private val binding by viewBindingWithBinder(FragmentCommonWebviewBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()

    binding.root.apply {
      addSystemWindowInsetToMargin(top = true)
    }

  }

  private fun initViews() {
    binding.webView.settings.apply {
      // Together with clearCache(true) below, this makes every load fetch fresh content instead of
      // reusing stored responses.
      cacheMode = WebSettings.LOAD_NO_CACHE
      javaScriptEnabled = true
      domStorageEnabled = true

      // A fixed 100% zoom keeps page text from following the system font-size setting.
      textZoom = 100
      loadWithOverviewMode = true
      useWideViewPort = true
    }
    binding.webView.clearCache(true)
    binding.webView.loadUrl(url, headers)

    // If the fragment is detached, activity is null and the tap does nothing.
    binding.fabClose.setOnClickListener { activity?.onBackPressed() }
  }
}

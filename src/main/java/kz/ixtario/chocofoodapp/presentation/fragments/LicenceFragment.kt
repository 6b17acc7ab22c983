/*
 * Shows a fixed web page inside a bottom sheet dialog that fills the screen. onCreate picks the
 * dialog style, onViewCreated sets up and loads the WebView and wires the back button, and onStart
 * keeps the sheet expanded at screen height. The inner WebViewClient sets the shared loaded flag
 * when a page finishes, and onStop reads that flag to decide whether to halt a pending load.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentLicenseAgreementBinding

class LicenceFragment: BottomSheetDialogFragment() {

    /**
     * Set only by onPageFinished and never reset, so once one load completes, later stops skip
     * stopLoading.
     */
    private var loaded: Boolean = false
    private val url: String = "https://service.example/rules-mobile/"

    private val viewBindingDelegate = viewBindingWithBinder{ rootView ->
        FragmentLicenseAgreementBinding.bind(rootView)
    }

    private val binding: FragmentLicenseAgreementBinding by viewBindingDelegate

    fun initializeViews(){
        binding.webviewFragmentLicenseAgreement.webViewClient = LicenseFragmentWebClient()
        // Together with clearCache(true) below, no cached copy is used, so each opening fetches
        // the page again.
        binding.webviewFragmentLicenseAgreement.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webviewFragmentLicenseAgreement.settings.javaScriptEnabled = true
        binding.webviewFragmentLicenseAgreement.settings.domStorageEnabled = true
        // Fixed at 100 so the system font scale does not enlarge the page text.
        binding.webviewFragmentLicenseAgreement.settings.textZoom = 100
        binding.webviewFragmentLicenseAgreement.settings.loadWithOverviewMode = true
        binding.webviewFragmentLicenseAgreement.settings.useWideViewPort = true
        binding.webviewFragmentLicenseAgreement.clearCache(true)
        binding.webviewFragmentLicenseAgreement.loadUrl(url)

        binding.webviewFragmentLicenseAgreement.run {
            // Uses the full screen height in pixels, e.g. 2340 on a 2340-pixel-tall display, so
            // the WebView fills the sheet instead of wrapping its content.
            layoutParams.height = resources.displayMetrics.heightPixels
            requestLayout()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedFullDialogStyle)
    }

    override fun onStart() {
        // Runs before super.onStart so the behaviour is set before the dialog shows;
        // DialogFragment has already created the dialog by this point.
        configureBehaviourOfBottomSheet()
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_license_agreement, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        binding.backButton.setOnClickListener {
            dialog?.dismiss()
        }
    }

    //below method is used to adjust the height of bottom sheet when loaded.
    private fun configureBehaviourOfBottomSheet(){
        val dialogBSD = dialog as BottomSheetDialog
        with(dialogBSD.behavior){
            isHideable = true
            // With skipCollapsed and a peek height equal to the screen height, the sheet has no
            // half-open state, and with dragging off the back button is the way out.
            skipCollapsed = true
            isDraggable = false
            expandedOffset = 0
            peekHeight = resources.displayMetrics.heightPixels
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        view?.requestLayout()
    }

    override fun onStop() {
        super.onStop()
        if(!loaded){
            binding.webviewFragmentLicenseAgreement.stopLoading()
        }
    }

    inner class LicenseFragmentWebClient: WebViewClient(){

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            loaded = true
        }

        /**
         * Here url is the fragment's fixed address, not the requested one, so any tapped link
         * reloads the same page; returning true stops the WebView from following the link itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(url)

            return true
        }

        /**
         * This overload can also fire for failed subresources, so one page load may show several
         * snackbars.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            showSnackbar("Network Error: Webpage loading failed. Try Again.")
        }
    }
}

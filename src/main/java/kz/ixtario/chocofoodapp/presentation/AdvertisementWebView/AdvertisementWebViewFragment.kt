/*
 * Shows a single web page in a WebView under the activity's shared toolbar. The title and URL come
 * from the fragment arguments in onCreate, so they are set before onViewCreated configures the
 * WebView and loads the URL. URLs on ixtario.kz hosts get the user token and locale appended. The
 * inner client sends every navigation through one deeplink check, hides the shared loader dialog
 * when a page finishes, and asks the user what to do on SSL errors. A delayed task also hides the
 * loader after three seconds.
 */
package kz.ixtario.chocofoodapp.presentation.AdvertisementWebView

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentAdvertisementWebviewBinding
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.base.HiltBaseFragment
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.dialog.LoaderProjectDialog
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable

@AndroidEntryPoint(HiltBaseFragment::class)
class AdvertisementWebViewFragment: Hilt_AdvertisementWebViewFragment(R.layout.fragment_advertisement_webview) {

    private val binding by viewBindingWithBinder(FragmentAdvertisementWebviewBinding::bind)
    private val viewModel: AdvertisementWebViewViewModel by viewModels()

    companion object {
        val TAG: String = AdvertisementWebViewFragment::class.java.name
    }

    /**
     * Replaced in onCreate; becomes null if there are no arguments or the key is missing, and the
     * toolbar then gets an empty title.
     */
    internal var passedTitle: String? = ""

    /**
     * Null when the argument is absent, in which case initializeViews loads nothing.
     */
    internal var passedUrl: String? = ""

    /**
     * One loader instance shared by displayProgress and both dismissal paths, so whichever runs
     * first closes it.
     */
    internal var mLoaderProjectDialog: LoaderProjectDialog = LoaderProjectDialog()

    fun initializeArguments() {
        passedTitle = arguments?.getString("advertisement_title")
        passedUrl = arguments?.getString("advertisement_url")
        initializeExperimentToolbar(passedTitle ?: "")
    }

    fun displayMessage(message: String){
        DialogLauncher.show(mainActivity, DialogMessage(message), DialogMessage.TAG)
    }

    override fun initializeFragmentTag(): String {
        return AdvertisementWebViewFragment::class.java.name
    }

    /**
     * Must run after initializeArguments, because it reads passedUrl.
     */
    fun initializeViews(){

        binding.webviewFragmentAdvertisement.settings.setSupportZoom(true)
        binding.webviewFragmentAdvertisement.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webviewFragmentAdvertisement.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webviewFragmentAdvertisement.settings.builtInZoomControls = false
        binding.webviewFragmentAdvertisement.settings.displayZoomControls = false
        binding.webviewFragmentAdvertisement.settings.loadWithOverviewMode = true
        binding.webviewFragmentAdvertisement.settings.useWideViewPort = true
        binding.webviewFragmentAdvertisement.settings.javaScriptEnabled = true
        binding.webviewFragmentAdvertisement.settings.domStorageEnabled = true
        binding.webviewFragmentAdvertisement.settings.textZoom = 100
        binding.webviewFragmentAdvertisement.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)

        // Constructing the client already shows the loader (see its init), so the loader appears
        // before loadUrl starts.
        binding.webviewFragmentAdvertisement.webViewClient = AdvertisementWebBrowser()

        // The local copy lets the null check smart-cast, which a mutable property does not allow.
        val passedUrl = this.passedUrl
        if(passedUrl != null) {
            val localeAlias = AppController.instance.currentLocale?.alias ?: "ru"
            // Own pages get the user token and the app locale as query parameters
            if(isOwnHost(passedUrl)){
                if(passedUrl.contains("?")){
                    binding.webviewFragmentAdvertisement.loadUrl("${passedUrl}&auth=${viewModel.getToken()}&locale=$localeAlias")
                }
                else{
                    binding.webviewFragmentAdvertisement.loadUrl("${passedUrl}?auth=${viewModel.getToken()}&locale=$localeAlias")
                }
            }
            else {
                binding.webviewFragmentAdvertisement.loadUrl(passedUrl)
            }
        }

    }

    /**
     * Compares only the last two host labels, ignoring case and a trailing dot.
     * "promo.ixtario.kz." gives [promo, ixtario, kz] and returns true. "ixtario.kz.example.com"
     * ends in [example, com] and returns false. A URL with no host returns false.
     */
    private fun isOwnHost(url: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        val labels = host.trimEnd('.').split('.')
        return labels.size >= 2 && labels[labels.size - 2].equals("ixtario", ignoreCase = true) && labels.last().equals("kz", ignoreCase = true)
    }

    /**
     * Both shouldOverrideUrlLoading variants return true, so the WebView never navigates by
     * itself. Each link either becomes an external intent or is reloaded through view.loadUrl.
     */
    private inner class AdvertisementWebBrowser: WebViewClient() {

        init {
            displayProgress()
        }

        // App deeplinks are handed to the system, everything else stays in the web view
        fun initiateProcessClickedDeeplink(view: WebView?, url: String?) {
            // A null or empty URL does nothing, and because the caller still returns true, that
            // navigation is dropped.
            if(url != null && url.isNotEmpty()){
                // This is a substring match, so a scheme text anywhere in the URL, even inside a
                // query, sends the whole URL to the system.
                if(url.contains("ixtarioApp://") || url.contains("chocofoodapp://")){
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                    startActivity(intent)
                }
                else{
                    view?.loadUrl(url)
                }
            }
        }

        /**
         * This variant is used on Lollipop and later, where the request object carries the URL.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            initiateProcessClickedDeeplink(view, request?.url?.toString())
            return true
        }

        /**
         * This is the older callback. It shares the same handling as the request-based variant.
         */
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            initiateProcessClickedDeeplink(view, url)
            return true
        }

        /**
         * This can fire once for each loaded page. Later calls find the loader already gone and
         * skip it through the guard in dismissProgress.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            dismissProgress()
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            displayUntrustedSSLDialog(handler)
        }

    }


    fun displayProgress(){
            DialogLauncher.show(mainActivity, mLoaderProjectDialog, LoaderProjectDialog.TAG)
    }

    fun dismissProgress(){
        // Dismisses only while both the loader and this fragment are attached, so repeated or late
        // calls, including the delayed one, have no effect.
        if (mLoaderProjectDialog.isAdded && isAdded) {
            mLoaderProjectDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Fallback that hides the loader after 3000 ms even if onPageFinished has not fired. The
     * Handler binds to the calling thread's looper, which is the main thread when called from
     * onViewCreated.
     */
    fun dismissDelayed(){
        Handler().postDelayed(Runnable {
            dismissProgress()
        },3000)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        dismissDelayed()
    }

    /**
     * Restyles the activity's shared toolbar with a white close icon and title on the brand color.
     * Tapping navigation goes back through the activity.
     */
    override fun initializeExperimentToolbar(title: String) {
        mainActivity?.binding?.centeredtoolbarActivityBase?.let { toolbar ->
            toolbar.title = title
            toolbar.visibility = View.VISIBLE
            toolbar.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.ic_close_24, R.color.white)
            toolbar.setBackgroundColor(ContextCompat.getColor(mainActivity?.applicationContext!!, R.color.choco_color3))
            toolbar.setCustomTitleColor(mainActivity?.applicationContext!!, R.color.white)
            toolbar.setNavigationOnClickListener {
                mainActivity?.onBackPressed()
            }
        }
    }

    /**
     * The positive button calls proceed and the negative button calls cancel on the handler. With
     * a null handler, either button only closes the dialog.
     */
    fun displayUntrustedSSLDialog(handler: SslErrorHandler?) {

        val alertDialog = AlertDialog.Builder(requireContext()).apply {
            setMessage(R.string.fragment_received_ssl_handller_message)
            setPositiveButton("Продолжить") { dialog, which ->
                handler?.proceed()
            }
            setNegativeButton("Отменить") { dialog, which ->
                handler?.cancel()
            }
        }.create()

        alertDialog.show()

    }


}

/*
 * Shows an order's payment page in a WebView and turns the page that the payment flow ends on into
 * an app result. The order comes in as a parcelable argument built by newInstance and is read in
 * onCreate. Its payment URL is loaded only after onViewCreated has attached the presenter, shown
 * the loader and set up the WebView. Every navigation stays inside the WebView, and the last path
 * segment of each finished page decides whether the screen opens the order-completion activity or
 * goes back. The loader dialog is shared state: it is shown before the first load and dismissed
 * after every finished page.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentPaymentBinding
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItem
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.PaymentFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.LoaderProjectDialog
import kz.ixtario.chocofoodapp.presentation.presenter.PaymentFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable

@AndroidEntryPoint(BaseFragment::class)
class PaymentFragment : Hilt_PaymentFragment(R.layout.fragment_payment), PaymentFragmentContract.View{

    private val binding by viewBindingWithBinder(FragmentPaymentBinding::bind)
    @Inject
    lateinit var presenter: PaymentFragmentPresenter

    /**
     * One dialog instance lives as long as the fragment, so displayProgress checks whether it is
     * already added before showing it.
     */
    private var loader = LoaderProjectDialog()

    /**
     * Stays null when the fragment is built without newInstance, and then initiateLoadPage loads
     * nothing.
     */
    private var orderResponseItem: OrderDetailResponseItem? = null

    override fun initializeViews() {
        initializeWebView()
    }

    /**
     * JavaScript and DOM storage are turned on for the payment web page. Wide viewport with
     * overview mode fits the page to the screen width, and textZoom 100 ignores the system font
     * scale.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun initializeWebView() {
        binding.webviewFragmentPayment.settings.setSupportZoom(true)
        binding.webviewFragmentPayment.settings.builtInZoomControls = false
        binding.webviewFragmentPayment.settings.displayZoomControls = false
        binding.webviewFragmentPayment.settings.loadWithOverviewMode = true
        binding.webviewFragmentPayment.settings.useWideViewPort = true
        binding.webviewFragmentPayment.settings.javaScriptEnabled = true
        binding.webviewFragmentPayment.settings.domStorageEnabled = true
        binding.webviewFragmentPayment.settings.textZoom = 100
        binding.webviewFragmentPayment.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Set before initiateLoadPage runs, so the first page's redirects and finish events
        // already reach PaymentFragmentBrowser.
        binding.webviewFragmentPayment.webViewClient = PaymentFragmentBrowser()
    }

    override fun initiateLoadPage() {
        // Both the order and its paymentProcessUrl may be null, and in that case the WebView stays
        // blank.
        orderResponseItem?.let {
            val url = it.paymentProcessUrl
            url?.let {
                binding.webviewFragmentPayment.loadUrl(url)
            }
        }
    }

    override fun initializeListeners() {

    }

    override fun initializeArguments() {
        orderResponseItem = arguments?.getParcelable(ARG_ORDER_DATA)
    }

    override fun displayMessage(message: String) {

    }

    override fun displayProgress() {
        if (isAdded) {
            // Keeps the same dialog fragment from being added a second time.
            if(!loader.isAdded) {
                DialogLauncher.show(mainActivity as AppCompatActivity, loader, LoaderProjectDialog.Companion.TAG)
            }
        }
    }

    override fun dismissProgress() {
        // Allowing state loss lets this run from a WebView callback that fires after the host has
        // saved its state.
        loader.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached again in onResume, and presenter.onStop is called in onStop.
        presenter.attach(this)
        // The order matters: the loader is shown, then the WebView is set up, then the page is
        // loaded, so onPageFinished can dismiss the loader.
        displayProgress()
        initializeViews()
        initiateLoadPage()
    }

    override fun initializeFragmentTag(): String {
        return PaymentFragment::class.java.name
    }

    @SuppressLint("RestrictedApi")
    override fun initializeExperimentToolbar(title: String) {
        // The title argument is ignored. The toolbar always shows the payment-card header with a
        // tinted close icon that acts as back.
        super.initializeExperimentToolbar(getString(R.string.text_header_payment_card))
        mainActivity.binding.centeredtoolbarActivityBase.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color31)
        mainActivity.binding.centeredtoolbarActivityBase.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private inner class PaymentFragmentBrowser: WebViewClient() {

        /**
         * The URL is loaded here and true is returned, so links and redirects stay in this WebView
         * instead of going to an outside browser. The String overload below is for platform
         * versions that call only that one.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.url?.toString()?.let { view?.loadUrl(it) }
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                view?.loadUrl(it)
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The payment outcome is reported through the last path segment of the loaded page
            val uri = Uri.parse(url)
            // For example, ".../payment/success" gives "success". A URL with no path gives null,
            // which becomes "" and matches no branch.
            processResult(uri.lastPathSegment?:"")
            dismissProgress()
        }
    }

    override fun processResult(lastPathSegment: String) {
        // Any other segment, such as a page in the middle of the flow, is ignored and the user
        // stays on the page.
        when(lastPathSegment) {
            "success" -> {
                // Asks the presenter to refresh the user profile before the screen is left.
                presenter.initiateRequestUserProfile()
                initiateReturnSuccessResult()
            }
            "fail" -> {
                initiateReturnFailResult()
            }
        }
    }

    override fun initiateReturnFailResult() {
        activity?.setResult(Activity.RESULT_OK, Intent())
        // Goes back to the previous screen instead of finishing the host activity.
        mainActivity.onBackPressed()
    }

    override fun initiateReturnSuccessResult() {
        val intent = CompletionOrderActivity.newIntent(requireContext())
        // If the order or its id is missing, 0 is sent as the order id.
        intent.putExtra(CompletionOrderActivity.EXTRA_ORDER_ID, orderResponseItem?.id?:0)
        startActivity(intent)
        // Finishing the host activity means back from the completion screen does not return to the
        // payment page.
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    companion object{
        /**
         * The same key is used by newInstance to write the order and by initializeArguments to
         * read it.
         */
        private const val ARG_ORDER_DATA = "order_item"

        fun newInstance(orderResponseItem: OrderDetailResponseItem): PaymentFragment {
            val fragment = PaymentFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_ORDER_DATA, orderResponseItem)
            fragment.arguments = bundle
            return fragment
        }

    }
}

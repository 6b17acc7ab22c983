/*
 * Shows a payment page inside a WebView and closes its host activity with a result when the
 * payment ends. newInstance packs the inputs into arguments, which property delegates read back.
 * onCreate sends an analytics event, and onViewCreated styles the toolbar, configures the WebView,
 * then loads a URL chosen by the first bill's provider. From onResume until onDestroyView the
 * fragment is subscribed to CentrifugoManager for PAYMENT events on its order code, and
 * paymentChanged returns the reported status to the activity.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.CentrifugoManager
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriptionType
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegate
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.FragmentPaymentStatusBinding
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugePaymentData
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable

@AndroidEntryPoint(BaseFragment::class)
class PaymentStatusFragment : Hilt_PaymentStatusFragment(R.layout.fragment_payment_status), CentrifugeSubscriber {

    @Inject
    lateinit var centrifugoManager: CentrifugoManager

    private val paymentStatusResponse: OrderPaymentStatusResponse? by argumentDelegate()
    private val orderItem: OrderDetailResponseItemV2? by argumentDelegate(ORDER_ITEM_KEY)
    private val userId: String? by PaymentStatusFragmentSpecialInlinedArgumentDelegateDefaultClosure2(USER_ID_KEY)
    private val promocode: String? by PaymentStatusFragmentSpecialInlinedArgumentDelegateDefaultClosure3(PROMOCODE_KEY)
    private val binding: FragmentPaymentStatusBinding by viewBindingWithBinder(FragmentPaymentStatusBinding::bind)

    override fun initializeFragmentTag(): String {
        return PaymentStatusFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate rather than onViewCreated, so the event fires once per fragment
        // instance and not each time only the view is recreated.
        sendAnalyticsEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the WebView settings and client must be set before initiateLoadPage
        // starts loading, or the first page would load with JavaScript off and without
        // PaymentFragmentBrowser handling its navigations.
        initializeViews()
        initializeWebView()
        initiateLoadPage()
    }

    override fun initializeExperimentToolbar(title: String) {
      // Hides the activity's shared centered toolbar, because this screen draws its own toolbar;
      // the title argument is not used.
      mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    private fun sendAnalyticsEvent() {
        // Nothing is sent without an order item. A missing user id or promocode is sent as an
        // empty string, and the provider label is always "IOKA" whatever the bill's provider is.
        orderItem?.let {
            AnalyticsEventsHelper.paymentOpen(
                it, userId.orEmpty(), "IOKA",
                promocode.orEmpty()
            )
        }
    }


    private fun initializeViews() {
        initializeExperimentToolbar("")
        with(binding.toolbarPaymentStatus) {
            title = getString(R.string.fragment_payment_status)
            navigationIcon = ColorDrawable.applyColorToDrawable(
                mainActivity,
                R.drawable.ic_close_24, R.color.choco_color31
            )
            setBackgroundColor(
                ContextCompat.getColor(
                    mainActivity.applicationContext,
                    android.R.color.white
                )
            )
            setNavigationOnClickListener {
                activity
                    ?.apply {
                        // The close button also reports RESULT_OK, but with an empty Intent, so
                        // the caller can tell it apart from a payment event only by the missing
                        // CENTRIFUGO_RESPONSE extra.
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        centrifugoManager.addSubscriber(this)
    }

    override fun onDestroyView() {
        // Unsubscribes before super.onDestroyView so no payment event is delivered while the view
        // is being torn down.
        centrifugoManager.removeSubscriber(this)
        super.onDestroyView()
    }

    private fun initiateLoadPage() {
        val bills = paymentStatusResponse?.bills
        // Only the first bill's provider picks the page. With no bills, or a provider other than
        // LANRALIA or IOKA, nothing is loaded and nothing is logged.
        when (bills?.firstOrNull()?.provider) {
            "LANRALIA" -> {
                // A null LanraLia page URL only logs an error and leaves the WebView blank.
                paymentStatusResponse?.responseBody?.paymentPageUrlLanraLia?.let { binding.webViewPayment.loadUrl(it) }
                    ?: log.e("paymentStatusResponse is not valid")
            }
            "IOKA" -> {
                // IOKA uses the order's checkoutUrl instead of a dedicated page URL field; a null
                // value logs the same error and leaves the page blank.
                paymentStatusResponse?.responseBody?.order?.checkoutUrl?.let { binding.webViewPayment.loadUrl(it) }
                    ?: log.e("paymentStatusResponse is not valid")
            }
        }

    }

    private fun initializeWebView() {
        binding.webViewPayment.apply {
            settings.apply {
                setSupportZoom(true)
                builtInZoomControls = false
                displayZoomControls = false
                // Together with useWideViewPort, lays the page out at its own viewport width and
                // zooms out to fit the screen; zooming works by gesture only because both control
                // flags are off.
                loadWithOverviewMode = true
                useWideViewPort = true
                // JavaScript and DOM storage are enabled so that scripted payment pages can run
                // and keep state.
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            webViewClient = PaymentFragmentBrowser()
        }
    }

    /**
     * Lets the manager match payment events to this order; it is null when no order item was
     * passed.
     */
    override fun getSubscriptionOrderCode(): Int? = orderItem?.code

    override fun getSubscriptionTypes(): Set<CentrifugeSubscriptionType> {
        return setOf(CentrifugeSubscriptionType.PAYMENT)
    }

    /**
     * Returns the event status under "CENTRIFUGO_RESPONSE" and closes the activity. If the
     * fragment is already detached, activity is null and the event is ignored.
     */
    override fun paymentChanged(data: CentrifugePaymentData) {
        activity?.apply {
            val resultIntent = Intent()
            resultIntent.putExtra("CENTRIFUGO_RESPONSE", data.status)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    private inner class PaymentFragmentBrowser : WebViewClient() {
        /**
         * Loads every requested URL in this same WebView and returns true, so the system never
         * hands the navigation to another app; a null request is consumed without loading
         * anything.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.url?.toString()?.let {
                view?.loadUrl(it)
            }
            return true
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                view?.loadUrl(it)
            }
            return true
        }
    }

    companion object : Tagger() {
        private const val PAYMENT_STATUS_RESPONSE = "paymentStatusResponse"
        private const val ORDER_ITEM_KEY = "ORDER_ITEM_KEY"
        private const val USER_ID_KEY = "USER_ID_KEY"
        private const val PROMOCODE_KEY = "PROMOCODE_KEY"

        /**
         * userId and promocode are required, while the response and order are optional. Omitted
         * ones become null bundle entries, so the delegates return null and page loading or
         * analytics is skipped.
         */
        fun newInstance(
            paymentStatusResponse: OrderPaymentStatusResponse? = null,
            orderItem: OrderDetailResponseItemV2? = null,
            userId: String,
            promocode: String,
        ) = PaymentStatusFragment().apply {
            arguments = bundleOf(
                PAYMENT_STATUS_RESPONSE to paymentStatusResponse,
                ORDER_ITEM_KEY to orderItem,
                USER_ID_KEY to userId,
                PROMOCODE_KEY to promocode,
            )
        }


    }

}

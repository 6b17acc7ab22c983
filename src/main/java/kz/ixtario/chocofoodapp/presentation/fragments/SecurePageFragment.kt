/*
 * Hosts a WebView for a 3-D Secure form and takes the payment outcome from the realtime channel
 * rather than from the page. The arguments supply the HTML, its base URL and the order code. The
 * fragment reports the order code and the PAYMENT type through the CentrifugeSubscriber methods,
 * subscribes in onResume and unsubscribes in onDestroyView. When paymentChanged fires, the status
 * goes back to the host activity as a result extra and the activity finishes. A finished page load
 * only clears a flag on SecurePageActivity.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.core.CentrifugoManager
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriptionType
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegate
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentSecurePageBinding
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugePaymentData
import kz.ixtario.chocofoodapp.presentation.activities.SecurePageActivity

/**
 * The bank's 3-D Secure page: shows the HTML the server returned against its base URL and closes
 * with the payment status once the realtime `payment` event for the order arrives.
 */
@AndroidEntryPoint(BaseFragment::class)
class SecurePageFragment : Hilt_SecurePageFragment(R.layout.fragment_secure_page), CentrifugeSubscriber {

    @Inject
    lateinit var centrifugoManager: CentrifugoManager

    private val html: String? by argumentDelegate(HTML_KEY)
    private val baseUrl: String? by argumentDelegate(BASE_URL_KEY)
    private val orderCode: Int? by argumentDelegate(ORDER_CODE_KEY)
    private val binding by viewBindingWithBinder(FragmentSecurePageBinding::bind)

    override fun initializeFragmentTag(): String = SecurePageFragment::class.java.simpleName

    override fun initializeExperimentToolbar(title: String) {
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeExperimentToolbar("")
        // The navigation icon closes the activity without setting a result.
        binding.toolbar3DSecure.setNavigationOnClickListener { activity?.finish() }
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            // Runs after every page load, so each page of the bank flow clears the flag again.
            override fun onPageFinished(view: WebView?, url: String?) {
                (activity as? SecurePageActivity)?.changeFlag(false)
            }
        }
        // The base URL lets relative links and form actions in the HTML resolve against the bank's
        // site; a missing html argument loads an empty page.
        binding.webview.loadDataWithBaseURL(baseUrl, html.orEmpty(), "text/html", "UTF-8", null)
    }

    override fun onResume() {
        super.onResume()
        // The subscription starts only when the page is on screen and is dropped when the view is
        // destroyed.
        centrifugoManager.addSubscriber(this)
    }

    override fun onDestroyView() {
        centrifugoManager.removeSubscriber(this)
        super.onDestroyView()
    }

    /**
     * Null when the argument is absent.
     */
    override fun getSubscriptionOrderCode(): Int? = orderCode

    override fun getSubscriptionTypes(): Set<CentrifugeSubscriptionType> = setOf(CentrifugeSubscriptionType.PAYMENT)

    override fun paymentChanged(data: CentrifugePaymentData) {
        activity?.apply {
            // The extra carries the raw status string; RESULT_OK only means an event arrived, not
            // that the payment succeeded.
            setResult(Activity.RESULT_OK, Intent().putExtra("CENTRIFUGO_RESPONSE", data.status))
            finish()
        }
    }

    companion object {
        private const val HTML_KEY = "HTML_KEY"
        private const val BASE_URL_KEY = "BASE_URL_KEY"
        private const val ORDER_ID_KEY = "ORDER_ID_KEY"
        private const val ORDER_ITEM_KEY = "ORDER_ITEM_KEY"
        private const val USER_ID_KEY = "USER_ID_KEY"
        private const val PROMOCODE_KEY = "PROMOCODE_KEY"
        private const val ORDER_CODE_KEY = "ORDER_CODE_KEY"

        fun newInstance(
            html: String,
            baseUrl: String,
            orderId: Int,
            orderItem: OrderDetailResponseItemV2?,
            userId: String,
            promocode: String,
            orderCode: Int,
        ) = SecurePageFragment().apply {
            // Every value goes into the arguments bundle, so it survives fragment recreation.
            arguments = bundleOf(
                HTML_KEY to html,
                BASE_URL_KEY to baseUrl,
                ORDER_ID_KEY to orderId,
                ORDER_ITEM_KEY to orderItem,
                USER_ID_KEY to userId,
                PROMOCODE_KEY to promocode,
                ORDER_CODE_KEY to orderCode,
            )
        }
    }
}
